package com.selvirel.video.qkdbase.widget.dialog.base;

/**
 * {@link BaseDialog#buildReal} 返回的弹窗实现；为 null 时 DialogManager 直接显示 BaseDialog 本身。
 */
public interface DialogConstraintImp {
}
