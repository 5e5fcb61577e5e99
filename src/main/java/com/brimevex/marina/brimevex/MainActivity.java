package com.brimevex.marina.brimevex;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brimevex.marina.brimevex.Adapter.CustomAdapter;
import com.brimevex.marina.brimevex.Helper.HttpDataHandler;
import com.brimevex.marina.brimevex.Models.ChatModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity {

    FloatingActionButton btn_send_message;
    EditText editText;
    List<ChatModel> list_chat = new ArrayList<>();
    public static String texto;
    private int step;
    ListView listView;
    public int count;
    public String jawab = "";
    FloatingActionButton btn_send_messagewhtsapp;
    private PolicyManager policyManager;
    public static String daz;

    private InterstitialAd mInterstitialAd;
    ScheduledExecutorService scheduler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        int min = 20;
        int max = 120;

        Random rand = new Random();

        // Random interval in seconds between interstitial attempts
        int interval = rand.nextInt(max - min + 1) + min;
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new Runnable() {
            public void run() {
                Log.i("hello", "world");

                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // stuff that updates ui
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Log.d("TAG", " Interstitial not loaded");
                        }
                        mInterstitialAd = new InterstitialAd(getApplicationContext());
                        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID_1");
                        AdRequest adRequest = new AdRequest.Builder().build();
                        mInterstitialAd.loadAd(adRequest);

                    }
                });


            }
        }, interval, interval, TimeUnit.SECONDS);
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID_1");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        policyManager = new PolicyManager(this);
        listView = (ListView) findViewById(R.id.list_of_message);
        editText = (EditText) findViewById(R.id.user_message);
        btn_send_message = (FloatingActionButton) findViewById(R.id.fab);
        btn_send_messagewhtsapp = (FloatingActionButton) findViewById(R.id.fabd);

        btn_send_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String localMessage = editText.getText().toString();
                texto = editText.getText().toString().toLowerCase();
                ChatModel model = new ChatModel(localMessage, true);
                list_chat.add(model);
                new SimsimiAPI().execute(list_chat);
                editText.setText("");


            }
        });

        btn_send_messagewhtsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    daz = "ok";
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    String shareBody = "telecharger had l'application raha brimevex dyal bssa7     :        https://play.google.com/store/apps/details?id=com.brimevex.marina.brimevex";
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sendIntent, "Share using"));
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        scheduler.shutdownNow();
        super.onDestroy();
    }

    private class SimsimiAPI extends AsyncTask<List<ChatModel>, Void, String> {

        List<ChatModel> models;
        String stream = null;

        String text = editText.getText().toString();

        @Override
        protected String doInBackground(List<ChatModel>... lists) {

            String api_link_trial = String.format("ddd", "wwwwddddd", text);
            models = lists[0];


            HttpDataHandler httpDataHandler = new HttpDataHandler();
            stream = httpDataHandler.GetHTTPData(api_link_trial);
            return stream;
        }



        @Override
        protected void onPostExecute(String s) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            if(!texto.contains("salam") && !texto.contains("cava") && !texto.contains("bikhir") && !texto.contains("hey") && !texto.contains("sba7")
                        &&!texto.contains("ahlan") && !texto.contains("slt") && !texto.contains("slm") && !texto.contains("salut") && !texto.contains("hii")
                    && !texto.contains("bonjour") && !texto.contains("hello") && !texto.contains("zin") && !texto.contains("bonsoir") ){

                if (!texto.contains("kanbghi") && !texto.contains("bghini") && !texto.contains("bghiiih") && !texto.contains("nebghi") &&
                        !texto.contains("bgheh") && !texto.contains("bghi")) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    if (step <= 1) {
                        jawab = "انتظر 10 ثواني ..." ;
                        mInterstitialAd = new InterstitialAd(getApplicationContext());
                        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID_2");
                        AdRequest adRequest = new AdRequest.Builder().build();
                        mInterstitialAd.loadAd(adRequest);
                        final ChatModel chatModel1jawbat  = new ChatModel(jawab, false);
                        models.add(chatModel1jawbat);
                        CustomAdapter customAdapter = new CustomAdapter(models, getApplicationContext());
                        listView.setAdapter(customAdapter);
                        step += 2;


                    } else if (step <= 2) {
                        jawab= "عندي سؤال شنو اللون المفضل عندكم ؟";
                        final ChatModel chatModel1jawbat  = new ChatModel(jawab, false);
                        models.add(chatModel1jawbat);
                        CustomAdapter customAdapter = new CustomAdapter(models, getApplicationContext());
                        listView.setAdapter(customAdapter);
                        step += 1;

                    } else if (step <= 3) {
                        jawab= "اوكي  راسني على الواتساب: 00212600000000";
                        final ChatModel chatModel1jawbat  = new ChatModel(jawab, false);
                        models.add(chatModel1jawbat);
                        CustomAdapter customAdapter = new CustomAdapter(models, getApplicationContext());
                        listView.setAdapter(customAdapter);
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://api.whatsapp.com/send?phone=+212600000000&text=السلام خالتي"));
                        startActivity(i);

                    }

                } else {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                mInterstitialAd = new InterstitialAd(getApplicationContext());
            mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID_2");
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                     mInterstitialAd.loadAd(adRequest1);
                       jawab = "ngol likom wa7ed l7aja li katbghiw mn 9albkom kaytzwjo bikom 3ala sonnat lah w rassolo khalina mn dak tbarhich dyal dyal nkhrojo bla 3a9d point final";
                       final ChatModel chatModelBghih  = new ChatModel(jawab, false);
                       models.add(chatModelBghih);
                       CustomAdapter customAdapter = new CustomAdapter(models, getApplicationContext());
                       listView.setAdapter(customAdapter);

                }

            }else{
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd = new InterstitialAd(getApplicationContext());
                    mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID_1");
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                }

               jawab = "salam labass ?";
                final ChatModel chatModel  = new ChatModel(jawab, false);
                models.add(chatModel);
                CustomAdapter customAdapter = new CustomAdapter(models, getApplicationContext());
                listView.setAdapter(customAdapter);

                jawab = "Rsslo had l'application l 15 wa7ed mn s7abkom f whatsapp bach nchouf likom ida ma rssltihach wllh ma nchouf lik cliki 3la botona dyal whatsapp" +
                        " li lte7t ghadi  i3tik trsselha";
                final ChatModel chatModellastresponse  = new ChatModel(jawab, false);
                models.add(chatModellastresponse);
                CustomAdapter customAdapterlastresponse = new CustomAdapter(models, getApplicationContext());
                listView.setAdapter(customAdapterlastresponse);

            }

        }
    }


}
