/*
 * Reacts to JPush broadcasts by reading an integer pushState from the notification's JSON extras,
 * then either notifies open screens through EventBus or starts a screen. When a notification
 * arrives, states 2 and 3 post a flag only if the step or money activity is already open, and
 * state 4 always posts the userType. When a notification is tapped, states 1 to 3 start the
 * message detail, step or money screen if it is not already open, and state 4 always starts the
 * main screen. Each of these goes to SplashActivity instead when no user is loaded. App answers
 * whether a screen is open, by the activity's simple class name.
 */
package com.dorsavel.parkmore.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.dorsavel.parkmore.MainActivity;
import com.dorsavel.parkmore.MoneyActivity;
import com.dorsavel.parkmore.MsgDetailActivity;
import com.dorsavel.parkmore.SplashActivity;
import com.dorsavel.parkmore.StepActivity;
import com.dorsavel.parkmore.app.App;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class JPushRecevier extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // If the extras are not valid JSON or lack pushState, the exception is logged and
        // pushState stays 0, which matches no branch, so the notification is ignored.
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())){
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            JSONObject extrasJson = null;
            int pushState = 0;
            try {
                extrasJson = new JSONObject(extras);
                pushState = extrasJson.getInt("pushState");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A nonzero pushState means parsing succeeded, so extrasJson is non-null wherever the
            // branches below read it again.
            if (pushState == 2) {
                boolean isOpen = ((App)context.getApplicationContext()).containActivity(StepActivity.class.getSimpleName());
                // The true value reaches subscribers of the "isStep" tag; nothing is posted while
                // StepActivity is closed.
                if (isOpen) EventBus.getDefault().post(true,"isStep");
            } else if (pushState == 3) {
                boolean isOpen = ((App)context.getApplicationContext()).containActivity(MoneyActivity.class.getSimpleName());
                if (isOpen) EventBus.getDefault().post(true,"isMoney");
            } else if (pushState == 4) {
                int userType = 0;
                try {
                    // A missing userType leaves 0, and that 0 is still posted.
                    userType = extrasJson.getInt("userType");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Posted whether or not any particular activity is open.
                EventBus.getDefault().post(userType,"showSetting");
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            JSONObject extrasJson = null;
            int pushState = 0;
            try {
                extrasJson = new JSONObject(extras);
                pushState = extrasJson.getInt("pushState");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The message id comes from the "id" field and stays 0 if it is absent.
            if (pushState == 1) {
                int msgId = 0;
                try {
                    msgId = extrasJson.getInt("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                boolean isOpen = ((App)context.getApplicationContext()).containActivity(MsgDetailActivity.class.getSimpleName());
                // When the detail screen is already open, it gets the id through the "showMsg"
                // event instead of being started again.
                if (!isOpen) {
                    Bundle bun = new Bundle();
                    bun.putInt("id", msgId);
                    Intent it;
                    // Unlike the other states, SplashActivity is chosen only when there is no user
                    // and App.isExist is false; the id bundle goes to whichever screen starts.
                    if (App.user == null && !App.isExist) {
                        it = new Intent(context, SplashActivity.class);
                    } else {
                        it = new Intent(context, MsgDetailActivity.class);
                    }
                    it.putExtras(bun);
                    // A receiver context has no activity task, so Android requires
                    // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                } else {
                    EventBus.getDefault().post(msgId,"showMsg");
                }

            } else if (pushState == 2) {
                boolean isOpen = ((App)context.getApplicationContext()).containActivity(StepActivity.class.getSimpleName());
                if (!isOpen) {
                    Bundle bun = new Bundle();
                    int orderId = 0;
                    try {
                        orderId = extrasJson.getInt("orderId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Stored under "OrderId" with a capital O, unlike the JSON key, so the started
                    // screen must read that spelling.
                    bun.putInt("OrderId", orderId);
                    Intent it;
                    if (App.user == null) {
                        it = new Intent(context, SplashActivity.class);
                        it.putExtras(bun);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        it = new Intent(context, StepActivity.class);
                        it.putExtras(bun);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(it);
                }
            } else if (pushState == 3) {
                boolean isOpen = ((App)context.getApplicationContext()).containActivity(MoneyActivity.class.getSimpleName());
                if (!isOpen) {
                    Bundle bun = new Bundle();
                    // The IsMoney flag is attached only to the SplashActivity intent; the
                    // MoneyActivity intent carries no extras.
                    bun.putBoolean("IsMoney", true);
                    Intent it;
                    if (App.user == null) {
                        it = new Intent(context, SplashActivity.class);
                        it.putExtras(bun);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        it = new Intent(context, MoneyActivity.class);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(it);
                }
            } else if (pushState == 4) {
                // No open-screen check here, so every tap on a state 4 notification starts a
                // screen with IsLogin set to true.
                Bundle bun = new Bundle();
                bun.putBoolean("IsLogin", true);
                Intent it;
                if (App.user == null) {
                    it = new Intent(context, SplashActivity.class);
                    it.putExtras(bun);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    it = new Intent(context, MainActivity.class);
                    it.putExtras(bun);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(it);
            }
        }

    }
}
