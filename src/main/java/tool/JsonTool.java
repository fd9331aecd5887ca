/*
 * A static wrapper that binds a JSON string to an instance of the given class through fastjson.
 */
package tool;

import com.alibaba.fastjson.JSON;

/**
 * JSON to bean, on fastjson. Bad JSON throws (com.alibaba.fastjson.JSONException).
 */
public class JsonTool {

    public static <T> T parseObject(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }
}
