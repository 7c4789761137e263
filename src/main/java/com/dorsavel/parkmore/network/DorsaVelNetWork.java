/*
 * Builds a single Retrofit RestAdapter with full request and response logging and a header
 * interceptor, and hands out the proxy it creates for the given API interface. getInstance creates
 * the instance lazily under a class lock, so the class and root URL from the first call fix the
 * endpoint for the whole process and later arguments are ignored. ApiHeaders signs outgoing
 * requests with the logged-in user's id and token. getSetCookieHeader reads a cookie from a
 * response's header list.
 */
package com.dorsavel.parkmore.network;

import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.until.UtilMethod;

import java.util.List;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Header;

/**
 * 网络请求
 */
public class DorsaVelNetWork<T> {

    private T apiwork; // ApiWork头部接口文件
    private static DorsaVelNetWork mInstance; // 使用单例模式构建RestAdapter
    private RestAdapter restAdapter; // 用于发送网络请求
    public static ApiHeaders apiHeaders; // 用于在网络请求的头处理

    /**
     * @param apiClass
     * @param rootUrl 用于根据传递的api文件名与根地址构建RestAdapter
     */
    private DorsaVelNetWork(Class<T> apiClass, String rootUrl) {
        apiHeaders = new ApiHeaders();
        // RestAdapter是封装创建重要方法，来将下列单独功能变成一个统一的异步方法
        restAdapter = new RestAdapter.Builder()
                // 1.构建请求的服务根地址
                .setEndpoint(rootUrl)
                // 2.构建日志输入
                .setLogLevel(RestAdapter.LogLevel.FULL)
                // 3.头部信息处理
                .setRequestInterceptor(apiHeaders).build();
        // 构建Api接口文件里面的方法
        apiwork = restAdapter.create(apiClass);
    }
    /**
     * @param apiClass
     * @param rootUrl 构建RestAdapter单例
     */
    public static <T> DorsaVelNetWork getInstance(Class<T> apiClass, String rootUrl) {

        if (mInstance == null) {
            synchronized (DorsaVelNetWork.class) {
                if (mInstance == null) {
                    // This is the only place the private constructor runs, so the adapter and the
                    // static apiHeaders are built once.
                    mInstance = new DorsaVelNetWork<T>(apiClass, rootUrl);
                }
            }
        }
        return mInstance;
    }

    // 获得具体需要的功能接口
    public T getApiWork() {
        return apiwork;
    }

    /**
     * Returns the value of the first header whose name equals "Set-Cookie" exactly, case included,
     * or null when none matches; a null list throws NullPointerException in the loop.
     */
    public static String getSetCookieHeader(List<Header> headers) {
        // 快速遍历
        for (Header header : headers) {
            if ("Set-Cookie".equals(header.getName())) {
                return header.getValue();
            }
        }
        return null;
    }

    /**
     * ApiHeaders作为头部信息处理的静态类，向请求发送一些统一的变化
     */
    public static class ApiHeaders implements RequestInterceptor {

        private String sessionId;

        /**
         * 接收登录后的属性，然后存到本地变量中
         *
         * @param sessionId
         */
        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void clearSessionId() {
            this.sessionId = null;
        }

        @Override
        public void intercept(RequestFacade request) {
            // With no logged-in user the request goes out without these headers. The same seconds
            // value feeds both the timestamp header and the signature input, so the two always
            // agree.
            if (App.user != null) {
                long time = System.currentTimeMillis() / 1000;
                request.addHeader("timestamp", String.valueOf(time));
                request.addHeader("userId",String.valueOf(App.user.getId()));
                request.addHeader("signature", UtilMethod.EncoderByMd5(time + App.user.getToken()));
            }
        }
    }
}
