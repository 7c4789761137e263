/*
 * Shows one page of the welcome sequence: id 0 to 3 picks one of four images, and only page 3
 * shows the OK button. Tapping that button saves ISFIRST as false in username.xml, opens
 * MainActivity and finishes the host activity.
 */
package com.dorsavel.parkmore.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorsavel.parkmore.MainActivity;
import com.dorsavel.parkmore.R;

public class WelcomeFragment extends BaseFragment {
    View baseView;
    @Bind(R.id.img_wel_view)
    ImageView imgWelView;
    @Bind(R.id.btn_ok)
    Button btnOk;
    /**
     * Page index, read back from the arguments in onCreateView; a value outside 0 to 3 shows no
     * image and hides the button.
     */
    private int id;

    /**
     * Used by the system to rebuild the page after process death; id comes back from the
     * arguments.
     */
    public WelcomeFragment() {
    }

    /**
     * id is also kept in the arguments, so a fragment rebuilt by the system still has it.
     */
    public WelcomeFragment(int id) {
        this.id = id;
        Bundle args = new Bundle();
        args.putInt("id", id);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() returns null when the no-arg constructor is used without setArguments, so
        // a new page must come from WelcomeFragment(int) or have "id" set in its arguments.
        id = getArguments().getInt("id");
        baseView = inflater.inflate(R.layout.fragment_welcome, container, false);
        ButterKnife.bind(this, baseView);
        return baseView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the last page, id 3, offers the button that ends the sequence.
        if (id == 3)
            btnOk.setVisibility(View.VISIBLE);
        else
            btnOk.setVisibility(View.GONE);
        initListener();
        initAdapter();
    }

    @Override
    protected void initListener() {
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getActivity().getSharedPreferences("username.xml", Context.MODE_PRIVATE);
                // commit writes the flag to disk before MainActivity starts.
                sp.edit().putBoolean("ISFIRST", false).commit();
                Intent intent = new Intent(getActivity(), MainActivity.class);
                getActivity().startActivity(intent);
                // Finishing the host activity removes the welcome screens, so Back from
                // MainActivity does not return to them.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initAdapter() {
        // Any id outside 0 to 3 keeps the image the layout gives the ImageView.
        switch (id) {
            case 0:
                imgWelView.setImageResource(R.mipmap.wel_01);
                break;
            case 1:
                imgWelView.setImageResource(R.mipmap.wel_02);
                break;
            case 2:
                imgWelView.setImageResource(R.mipmap.wel_03);
                break;
            case 3:
                imgWelView.setImageResource(R.mipmap.wel_04);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls imgWelView and btnOk so the fragment holds no views of the destroyed layout.
        ButterKnife.unbind(this);
    }
}
