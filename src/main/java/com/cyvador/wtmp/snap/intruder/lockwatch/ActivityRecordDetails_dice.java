/*
 * Shows the details of one recorded event from values passed in the launching intent: the event
 * type as the title, its time and date, the apps opened during it, its captured images and an
 * optional sound clip. The list extras arrive as comma-separated strings that are split into
 * lists. Status "0" fills the opened-apps list, and any other status shows a still-monitoring
 * message. Images are paged in a ViewPager with a position counter, and the sound clip opens in an
 * external audio player through a FileProvider URI. The zoom button goes through the interstitial
 * manager before opening the full-image screen with the same image and sound paths.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.ads.InterstitialManager;
import app.ui.AppListAdapter;
import app.ui.ImagePagerAdapter;
import app.core.AppUtils;
import app.core.BillingPrefs;
import app.ui.binding.ActivityRecordDetailsBinding;

import model.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityRecordDetails_dice extends AppCompatActivity {

    /**
     * These lists are passed together to AppListAdapter. Both start empty and are replaced by the
     * split intent strings when status is "0".
     */
    public List<String> appNames,appTimes;
    /**
     * These are the raw intent extras. packagesList, packagesListTime and imagePath hold
     * comma-separated values.
     */
    public String type,status,packagesList,packagesListTime,imagePath,time,date,soundClipPath;
    public ActivityRecordDetailsBinding binding;

    /**
     * Filled once by setupImageSlider; it backs the ImagePagerAdapter and gives the total page
     * count.
     */
    public  ArrayList<ImageItem> imageItems;
    public AppListAdapter appListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize AppUtils
        AppUtils.Companion.applyLanguage(this);

        // The binding must be inflated and set as the content before the toolbar or any view below
        // is used.
        binding = ActivityRecordDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        appNames = new ArrayList<>();
        appTimes = new ArrayList<>();
        imageItems = new ArrayList<>();

        // The visible title is set again below, on the collapsing toolbar layout, to the event
        // type.
        setTitle("Record Details");
        setSupportActionBar(binding.collapsingToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // A missing extra reads as null; status and imagePath are dereferenced below, so callers
        // must supply them.
        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");
        packagesList = getIntent().getStringExtra("packagesList");
        packagesListTime = getIntent().getStringExtra("packagesListTime");
        imagePath = getIntent().getStringExtra("imagePath");
        time = getIntent().getStringExtra("time");
        date = getIntent().getStringExtra("date");
        soundClipPath  = getIntent().getStringExtra("soundClipPath");

        if(status.equals("0")){

            // The pattern drops spaces around each comma, so "a , b" gives [a, b]; an empty list
            // gives no entries. Both list extras must be present when status is "0".
            if (!packagesList.isEmpty()) appNames = Arrays.asList(packagesList.split("\\s*,\\s*"));
            // This split runs even when packagesList is empty, and splitting an empty string
            // yields a one-element list holding an empty string.
            appTimes = Arrays.asList(packagesListTime.split("\\s*,\\s*"));

            Log.d("appList", appNames.toString());
            Log.d("appList", appTimes.toString());

            // The header shows the app count, so three names give the label followed by " 3". An
            // empty packagesList keeps the initial empty list and shows 0.
            binding.txtOpenedApp.setText(getResources().getString(R.string.txt_openedapps)+" "+appNames.size());

            // Zero names fall to the else branch, which hides the list and shows the no-records
            // message.
            if(appNames != null && appNames.size() > 0){
                binding.recycleviewApps.setVisibility(View.VISIBLE);
                binding.txtNoRecords.setVisibility(View.GONE);
                appListAdapter = new AppListAdapter(this,appNames,appTimes);
                binding.recycleviewApps.setLayoutManager(new LinearLayoutManager(this));
                binding.recycleviewApps.setAdapter(appListAdapter);
            }
            else{
                binding.recycleviewApps.setVisibility(View.GONE);
                binding.txtNoRecords.setVisibility(View.VISIBLE);
            }
        }
        else{
            // Any status other than "0" swaps the header for the still-monitoring string and shows
            // the empty-state view.
            binding.txtOpenedApp.setText(R.string.txt_stillmonitoring);
            binding.recycleviewApps.setVisibility(View.GONE);
            binding.txtNoRecords.setVisibility(View.VISIBLE);
        }

        binding.collapsingToolbarLayout.setTitle(type);
        binding.txtTime.setText(time);
        binding.txtDate.setText(date);

        // This must run after the extras are read, because it splits imagePath.
        setupImageSlider();

        Log.d("soundClipDetails", "sound : "+soundClipPath);

        // The recording button appears only for a non-empty sound path; both null and empty hide
        // it.
        if(soundClipPath != null && !soundClipPath.isEmpty()){
            binding.btnRecording.setVisibility(View.VISIBLE);
            binding.btnRecording.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAudioFile(soundClipPath);
                }
            });
        }else{
            binding.btnRecording.setVisibility(View.GONE);
        }

        binding.btnZoom.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The manager reports whether an ad was shown, and the full-image screen opens in
               // either case.
               InterstitialManager.getInstance().showAd( ActivityRecordDetails_dice.this, new InterstitialManager.ShowListener() {
                   @Override
                   public void onShowResult(boolean showed) {

                       // Only a shown ad resets the user action counter in billing prefs to 0.
                       if(showed){
                           BillingPrefs.getInstance(ActivityRecordDetails_dice.this).setUserActionCounter(0);
                       }
                       startActivity(new Intent(ActivityRecordDetails_dice.this,ActivityFullImage_dice.class)
                               .putExtra("imagePath", imagePath).putExtra("soundPath",soundClipPath));
                   }
               });
           }
        });
    }
    /**
     * Wraps the file in a content URI from the app's FileProvider, whose authority is the package
     * name plus ".provider", and asks any audio viewer to open it.
     */
    public final void openAudioFile(String filePath) {
        try {
            File file = new File(filePath);
            Uri fileUri = FileProvider.getUriForFile(ActivityRecordDetails_dice.this,getPackageName()+".provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW, fileUri);
            intent.setDataAndType(fileUri, "audio/*");
            // Without this grant, the receiving player cannot read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(intent);

        } catch (Exception e) {
            Log.d("playTest", "error : "+ e.getMessage());
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen like back does, and the event still passes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Splits imagePath on commas, dropping the surrounding spaces. If any comma is present, the
     * first three entries become pages, so "a.jpg, b.jpg, c.jpg" gives three pages. With no comma,
     * the whole string is one page.
     */
    public final void setupImageSlider(){
        List<String> imagesList = Arrays.asList(imagePath.split("\\s*,\\s*"));


        if(imagePath.contains(",")){
            imageItems.add(new ImageItem(imagesList.get(0)));
            imageItems.add(new ImageItem(imagesList.get(1)));
            imageItems.add(new ImageItem(imagesList.get(2)));
        }
        else{
            imageItems.add(new ImageItem(imagesList.get(0)));
        }


        ImagePagerAdapter adapter = new ImagePagerAdapter(this, imageItems);
        // The total label reads " / N" and pairs with txtCounter, which shows the current page
        // counting from 1.
        binding.txtTotal.setText(" / "+imageItems.size());
        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This updates on every scroll callback using position + 1, so the first page
                // shows 1.
                binding.txtCounter.setText(""+(position+1));
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
