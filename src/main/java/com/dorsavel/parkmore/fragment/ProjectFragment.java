/*
 * Shows two entries on the project screen. One routes the user by login state and account type,
 * and the other offers a phone call through a CallDialog. Listeners are attached in onViewCreated
 * after ButterKnife binding, and the bindings are released in onDestroyView.
 */
package com.dorsavel.parkmore.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorsavel.parkmore.BusinessActivity;
import com.dorsavel.parkmore.ChangeProActivity;
import com.dorsavel.parkmore.LoginActivity;
import com.dorsavel.parkmore.MainActivity;
import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.dialog.CallDialog;

public class ProjectFragment extends BaseFragment {

    private View baseView;
    @Bind(R.id.btn_pro_buy)
    RelativeLayout btnProBuy;
    @Bind(R.id.btn_pro_park)
    RelativeLayout btnProPark;

    /**
     * Kept in a field so that the dialog's own button listeners can dismiss it. It is assigned
     * when show returns, before any of its buttons can be tapped.
     */
    private CallDialog callDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.fragment_pro, container, false);
        ButterKnife.bind(this, baseView);
        return baseView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initListener();
        initAdapter();
    }

    @Override
    protected void initListener() {
        btnProBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no logged-in user, a toast asks the user to log in first and LoginActivity
                // opens.
                if (App.user==null){
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(i);
                }else {
                    // Type 1 is sent to ChangeProActivity to register as a partner, type 3 only
                    // gets a toast that the account is under review, and any other type opens
                    // BusinessActivity.
                    if (App.user.getType()==1) {
                        Toast.makeText(getActivity(), "请注册成为招商合伙人", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(getActivity(), ChangeProActivity.class);
                        getActivity().startActivity(i);
                    } else if (App.user.getType()==3){
                        Toast.makeText(getActivity(), "您的账号正在审核中", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent i = new Intent(getActivity(), BusinessActivity.class);
                        getActivity().startActivity(i);
                    }
                }
            }
        });
        btnProPark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new CallDialog is built and shown on every tap. Its call button casts the host
                // to MainActivity to reach callPhone, so this fragment must live in a
                // MainActivity.
                callDialog = new CallDialog.Builder(getActivity())
                        .setCallPhone(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((MainActivity) getActivity()).callPhone();
                                callDialog.dismiss();
                            }
                        })
                        .setCancelBtn(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callDialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    protected void initAdapter() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets both rows to null after the view is destroyed.
        ButterKnife.unbind(this);
    }
}
