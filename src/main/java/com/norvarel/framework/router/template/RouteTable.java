package com.norvarel.framework.router.template;

import java.util.Map;

/**
 * 一个模块的路由表，把路由地址映射到页面类
 */
public interface RouteTable {

    /**
     * 把本模块的路由放进 map
     */
    void handle(Map<String, Class<?>> map);
}
