package com.unity3d.myads;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.syrano.joscraft.R;

public class MainActivity extends AppCompatActivity  {
     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        MyConstants.oa1 = dek.decode(MyConstants.oa10);
        MyConstants.ceker3 = dek.decode(MyConstants.ceker2);

        if (!MyConstants.ceker3.equals("com.game.config")) {
            finish();
        }

    }
    Button dec , enc ;

}
