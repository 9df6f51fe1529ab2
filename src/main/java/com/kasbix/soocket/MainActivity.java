package com.kasbix.soocket;

import android.app.Activity;
import android.os.Bundle;

import app.push.PushRegistrar;

import channel.CallHandler;

public class MainActivity extends Activity {
    // the push channel's handler; the Flutter side sends its calls here
    public CallHandler pushChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pushChannel = new PushRegistrar(0);
    }
}
