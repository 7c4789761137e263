/*
 * Turns a Retrofit failure into a short toast whose text is chosen by the error's kind, shown with
 * the given context.
 */
package com.dorsavel.parkmore.until;

import android.content.Context;
import android.widget.Toast;

import retrofit.RetrofitError;

public class ErrorNet {
    public static void failure(RetrofitError error,Context context){

        switch (error.getKind()){
            case NETWORK:
                showToast(context,"网络错误");
                break;
            case CONVERSION:
                showToast(context,"重新输入");
                break;
            case HTTP:
                // HTTP errors carry a response, so its status and reason are shown; a 404 with
                // reason Not Found reads 错误代码:404错误原因:Not Found.
                showToast(context,"错误代码:"+error.getResponse().getStatus()
                        +"错误原因:"+error.getResponse().getReason());
                break;
            case UNEXPECTED:
                showToast(context,"未知错误");
                break;
        }
    }
    public static void showToast(Context context,String str){
        Toast.makeText(context,str, Toast.LENGTH_SHORT).show();
    }
}
