package com.unity3d.myads;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.R;

public class MainActivity extends AppCompatActivity  {
     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.integer.m3_sys_motion_duration_extra_long3);


        MyConstants.oa1 = dek.decode(MyConstants.oa10);
        MyConstants.ceker3 = dek.decode(MyConstants.ceker2);

        if (!MyConstants.ceker3.equals("com.game.config")) {
            finish();
        }

    }
    Button dec , enc ;

}
