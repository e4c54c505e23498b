// 宿主平台微服务容器的替身：ServiceHost <数据文件> <服务类> <方法>，标准输入为参数
package kd.bos.mservice;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONReader;
import com.alibaba.fastjson2.JSONWriter;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class ServiceHost {

    public static void main(String[] args) throws Exception {
        load(args[0]);
        Object service = Class.forName(args[1]).newInstance();
        Method method = Arrays.stream(service.getClass().getMethods()).filter(m -> m.getName().equals(args[2])).findFirst().get();
        try {
            Object[] params = {};
            if (method.getParameterCount() > 0) {
                Scanner scanner = new Scanner(System.in, "UTF-8").useDelimiter("\\A");
                String input = scanner.hasNext() ? scanner.next() : "";
                params = new Object[]{method.getParameterTypes()[0] == Map.class ? JSON.parseObject(input, JSONReader.Feature.UseLongForInts) : input};
            }
            Object result = method.invoke(service, params);
            System.out.println(method.getReturnType() == void.class ? "done" : result);
        } catch (Exception e) {
            System.out.println("failed: " + (e.getCause() == null ? e : e.getCause()));
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        BusinessDataServiceHelper.STORE.forEach((entityName, table) -> data.put(entityName, table.values()));
        Files.write(Paths.get(args[0]), JSON.toJSONBytes(data, JSONWriter.Feature.PrettyFormat));
    }

    @SuppressWarnings("unchecked")
    public static void load(String file) throws IOException {
        Map<String, Object> data = JSON.parseObject(Files.readAllBytes(Paths.get(file)), JSONReader.Feature.UseLongForInts);
        BusinessDataServiceHelper.STORE.clear();
        data.forEach((entityName, records) -> {
            for (Object record : (List<?>) records) {
                DynamicObject obj = BusinessDataServiceHelper.newDynamicObject(entityName);
                obj.putAll((Map<String, Object>) record);
                BusinessDataServiceHelper.table(entityName).put(obj.getPkValue(), obj);
            }
        });
    }
}
