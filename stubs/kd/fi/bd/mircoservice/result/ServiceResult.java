// 兄弟模块微服务结果的替身
package kd.fi.bd.mircoservice.result;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONWriter;

public class ServiceResult<T> {

    public boolean success = true;

    public String errorCode;

    public String message;

    private T data;

    public void setData(T data) {
        this.data = data;
    }

    public String toJSONString() {
        return JSON.toJSONString(this, JSONWriter.Feature.FieldBased);
    }
}
