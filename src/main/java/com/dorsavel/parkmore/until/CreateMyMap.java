/*
 * Zips two parallel arrays into a HashMap, so entry order is not kept.
 */
package com.dorsavel.parkmore.until;

import java.util.HashMap;
import java.util.Map;

/**
 * 由键数组和值数组生成请求参数
 */
public class CreateMyMap {

    /**
     * keys[i] 对应 values[i]; null 值原样保留(Retrofit 会跳过它们)
     */
    public static <T> Map<String, T> createMap(String[] keys, T[] values) {
        Map<String, T> map = new HashMap<String, T>();
        // Loops over keys: a shorter values array throws ArrayIndexOutOfBoundsException, extra
        // values are ignored, and a repeated key keeps the last value.
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }
        return map;
    }
}
