package com.ad.home;

import java.util.Map;

/**
 * 参数提供者接口
 */
public interface ParamsProvider {

    /**
     * 获取参数
     *
     * @return 参数Map
     */
    Map<String, Object> getParams();
}
