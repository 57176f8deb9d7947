package com.selvirel.video.comp.push;

import com.innotech.innotechpush.InnotechPushMethod;
import com.selvirel.util.ContextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's side of the push SDK.
 */
public class PushComp {

    private static class Holder {
        static final PushComp INSTANCE = new PushComp();
    }

    public static PushComp getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Hands the push SDK the tags of a comma-separated string, blanks dropped, in place of the
     * tags it had.
     */
    public void setPushTags(String tags) {
        List<String> list = new ArrayList<>();
        for (String tag : tags.split(",")) {
            if (!tag.trim().isEmpty()) {
                list.add(tag.trim());
            }
        }
        InnotechPushMethod.setTags(ContextUtil.getContext(), list);
    }
}
