/*
 * Shows stored history records from a view model in a list, lets the user filter them by text,
 * open one in a details screen after an interstitial attempt, and multi-select entries for
 * deletion. The history observer sets the visibility of the list, empty-state and ad layouts, and
 * it refreshes both the adapter and the local records list that filterRecords and the select-all
 * tasks read. Selection state is spread over the adapter's per-item selected flags, the static
 * selectedCount, allSelected and selectedItems. Each path out of selection mode (back press,
 * confirmed delete, mode switched off, unselect-all task) resets the counter, the label and the
 * delete bar together.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.InterstitialManager;
import app.core.BillingPrefs;
import app.helper.HistoryViewModel;
import app.ui.HistoryAdapter;
import app.ui.binding.HistoryDiceBinding;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import model.HistoryItem;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

/**
 * Displays the history list of previous detections and opens {@link ActivityRecordDetails_dice}
 * when an entry is selected.
 */
public class ActivityHistory_dice extends AppCompatActivity {

    /**
     * Latest list delivered by the history observer; filterRecords and the select-all tasks read
     * it, and it stays empty until the first emission.
     */
    public List<HistoryItem> records;
    public HistoryDiceBinding binding;
    public HistoryAdapter adapter;
    /**
     * True after select-all has run or after every item was picked by hand, so the next tap on the
     * select-all text unselects all instead.
     */
    public boolean allSelected = false;
    /**
     * List last handed over by the adapter in onItemClicked or returned by a select or unselect
     * task. The delete handler walks it and deletes only the entries whose isSelected flag is set,
     * and it is null until one of those paths runs.
     */
    public List<HistoryItem> selectedItems;
    public HistoryViewModel viewModel;
    /**
     * Static, so it is shared by every instance of this activity and by the nested task classes,
     * which write it too; each exit from selection mode sets it back to 0.
     */
    public static int selectedCount = 0;
    /**
     * Kept so the current native ad can be destroyed when a newer one replaces it and in
     * onDestroy.
     */
    public NativeAd nativeAd;
    public TemplateView templateView;
    public TextView adPlaceText;
    /**
     * Ads are requested only while getNoAds returns 0.
     */
    public BillingPrefs prefHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before any listener below touches its
        // views.
        binding = HistoryDiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        prefHelper = new BillingPrefs(this);
        viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        records = new ArrayList<>();
        adapter = new HistoryAdapter(this);

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        // The observer is tied to this activity's lifecycle and runs on every history emission,
        // the first one included.
        viewModel.getHistory().observe(this, new Observer<List<HistoryItem>>() {
            @Override
            public void onChanged(List<HistoryItem> history) {
                if (history.size() > 0) { // Check if there are any records

                    // With exactly one record the list is shown but the title card stays hidden.
                    if (history.size() >= 2) { // Check if the records list size is 2 or more
                        binding.titleCard.setVisibility(View.VISIBLE);
                    } else {
                        binding.titleCard.setVisibility(View.GONE);
                    }

                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.selectLayout.setVisibility(View.VISIBLE);
                    binding.noRecordsLayout.setVisibility(View.GONE);

                    // Code to show ads

                    if (prefHelper.getNoAds() == 0) {

                        // A fresh ad load starts on every emission that has records; the load
                        // callback destroys the ad it replaces.
                        binding.smallNativeLayout.setVisibility(View.VISIBLE);

                        loadNativeAd();
                    } else {

                        binding.smallNativeLayout.setVisibility(View.GONE);
                    }
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.selectLayout.setVisibility(View.GONE);
                    binding.noRecordsLayout.setVisibility(View.VISIBLE);
                    binding.titleCard.setVisibility(View.GONE);
                }


                // The adapter is updated first, then records, so later filters and select-all
                // tasks work on the newest list.
                adapter.updateItems(history);
                records = history; // Update the local list
            }
        });
        adapter.setListener(new HistoryAdapter.HistoryListener() {
            @Override
            public void onSelectionModeChanged(boolean isSelectionModeActive) {
                if (isSelectionModeActive) {

                    // Entering selection mode shows the delete bar and a count of zero before any
                    // item has been picked.
                    binding.selectedText.setText(getString(R.string.txt_selecteditems) + "(" + 0 + ")");
                    binding.deleteLayout.setVisibility(View.VISIBLE);
                    adapter.showCheckboxes();


                } else {

                    binding.selectedText.setText(R.string.txt_longpresstoselect);
                    binding.deleteLayout.setVisibility(View.GONE);
                    binding.selectAllText.setText(R.string.txt_selectall);
                    // The adapter, the label and the shared counter are all reset here so they
                    // cannot disagree once selection mode ends.
                    adapter.deselectAll(); // Deselect all items
                    adapter.exitSelectionMode();
                    selectedCount = 0;
                    adapter.hideCheckboxes();


                }
            }

            @Override
            public void onItemClicked(List<HistoryItem> items, boolean isSelectionModeActive, int position, boolean selected) {

                if (isSelectionModeActive) {

                    // The adapter's list is kept so the delete handler can later scan its selected
                    // flags.
                    selectedItems = items;

                    // The counter moves by one per click instead of being recounted, and it never
                    // drops below 0. With 3 items, selecting two gives 2 and deselecting one of
                    // them gives 1.
                    if (selected && selectedCount <= items.size()) {
                        selectedCount++;
                    }
                    if (!selected && selectedCount > 0) {
                        selectedCount = selectedCount - 1;
                    }

                    // Equality with the list size flips the label: with 3 items, selecting the
                    // third brings the count to 3, so the label offers unselect-all.
                    if (selectedCount == items.size()) {
                        binding.selectAllText.setText(R.string.txt_unselectall); // All items are selected
                        allSelected = true;
                    } else {
                        binding.selectAllText.setText(R.string.txt_selectall);
                        allSelected = false;
                    }

                    binding.selectedText.setText(getString(R.string.txt_selecteditems) + "(" + selectedCount + ")");

                    // The bar is not hidden when the count falls back to 0; it stays until
                    // selection mode ends or a delete resets it.
                    if (selectedCount > 0) {
                        binding.deleteLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Handle single item click


                    long rawTimestamp = Long.parseLong(items.get(position).getTime());

                    // Convert timestamp to Date object
                    Date date = new Date(rawTimestamp);
                    // getTime holds epoch milliseconds as text, so a non-numeric value throws
                    // NumberFormatException above. The formatters give day/month/two-digit year
                    // and 12-hour time with an AM/PM marker, fixed to the US locale.
                    SimpleDateFormat formattedDate = new SimpleDateFormat("dd/MM/yy", Locale.US);
                    SimpleDateFormat formattedTime = new SimpleDateFormat("h:mm a", Locale.US);


                    // The details screen opens only from this callback, whatever the value of
                    // shown; the action counter is reset only when an ad was actually displayed.
                    InterstitialManager.getInstance().showAd(ActivityHistory_dice.this, new InterstitialManager.ShowListener() {
                        @Override
                        public void onShowResult(boolean shown) {

                            if (shown) {
                                // Ad was shown: reset the action counter
                                BillingPrefs.getInstance(ActivityHistory_dice.this)
                                        .setUserActionCounter(0);
                            }

                            // Time and date go out as the preformatted strings; the raw timestamp
                            // is not passed.
                            Intent intent = new Intent(ActivityHistory_dice.this, ActivityRecordDetails_dice.class);
                            intent.putExtra("type", items.get(position).getType());
                            intent.putExtra("status", items.get(position).getStatus());
                            intent.putExtra("packagesList", items.get(position).getApps());
                            intent.putExtra("packagesListTime", items.get(position).getAppsTime());
                            intent.putExtra("imagePath", items.get(position).getImage());
                            // The formatters and date are captured from the enclosing method,
                            // which is why they are built before the ad call.
                            intent.putExtra("time", formattedTime.format(date));
                            intent.putExtra("date", formattedDate.format(date));
                            intent.putExtra("soundClipPath", items.get(position).getSoundClipPath());
                            startActivity(intent);
                        }

                    });

                }
            }

        });

        // Only afterTextChanged does any work; the other two callbacks are required by the
        // interface.
        binding.searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {


                // Each edit filters the full records list again, not the previous result, so
                // removing characters widens the matches.
                filterRecords(editable.toString());
            }

        });


        binding.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The confirmation dialog appears only while the counter is positive; otherwise a
                // toast asks the user to pick an item.
                if (selectedCount > 0) {


                    DialogInterface.OnClickListener dialogClickListener =
                            (dialog, which) -> {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:

                                        // Each flagged entry goes to the view model in its own
                                        // deleteItem call; unflagged entries in the same list are
                                        // left alone.
                                        for (int i = 0; i < selectedItems.size(); i++) {
                                            if (selectedItems.get(i).isSelected()) {


                                                viewModel.deleteItem(selectedItems.get(i));


                                            }
                                        }


                                        Toast.makeText(ActivityHistory_dice.this, R.string.txt_removed, Toast.LENGTH_SHORT).show();

                                        // After the deletes, the same reset as leaving selection
                                        // mode puts the label, delete bar, adapter and counter
                                        // back to the idle state.
                                        binding.selectedText.setText(R.string.txt_longpresstoselect);
                                        binding.deleteLayout.setVisibility(View.GONE);
                                        binding.selectAllText.setText(R.string.txt_selectall);
                                        adapter.deselectAll(); // Deselect all items
                                        selectedCount = 0;
                                        adapter.exitSelectionMode();
                                        adapter.hideCheckboxes();


                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:


                                        break;

                                    // Only the two buttons set below use this listener; any other
                                    // value returns without dismissing.
                                    default:
                                        return;
                                }
                                // Reached only after the positive or negative branch breaks.
                                dialog.dismiss();
                            };


                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(ActivityHistory_dice.this);
                    builder.setMessage(R.string.txt_suretodelete)
                            .setTitle(R.string.txt_deleterecord)
                            .setIcon(R.drawable.ic_icon_alert)
                            .setPositiveButton(R.string.txt_yes, dialogClickListener)
                            .setNegativeButton(R.string.txt_no, dialogClickListener).show();
                } else {


                    Toast.makeText(ActivityHistory_dice.this, getString(R.string.txt_selectoneitem), Toast.LENGTH_SHORT).show();

                }
            }
        });


        // Toggles between the select-all and unselect-all tasks, using allSelected to choose which
        // one runs.
        binding.selectAllText.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (!allSelected) {
                    allSelected = true;
                    binding.selectAllText.setText(R.string.txt_unselectall);

                    // The task classes are static and receive only weak references to the
                    // activity, binding and adapter.
                    WeakReference<Context> contextRef = new WeakReference<>(ActivityHistory_dice.this);
                    WeakReference<HistoryDiceBinding> bindingRef = new WeakReference<>(binding);
                    WeakReference<HistoryAdapter> adapterRef = new WeakReference<>(adapter);

                    SelectAllTask task = new SelectAllTask(contextRef, bindingRef, adapterRef);
                    task.execute(records);

                    try {
                        // get() waits for the background result, then the counter becomes the
                        // number of flagged items returned. With 4 records all flagged,
                        // selectedCount is 4.
                        selectedItems = task.get();

                        selectedCount = selectedItems.size();
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }

                } else {
                    allSelected = false;
                    binding.selectAllText.setText(R.string.txt_selectall);

                    WeakReference<Context> contextRef = new WeakReference<>(ActivityHistory_dice.this);
                    WeakReference<HistoryDiceBinding> bindingRef = new WeakReference<>(binding);
                    WeakReference<HistoryAdapter> adapterRef = new WeakReference<>(adapter);

                    UnselectAllTask task = new UnselectAllTask(contextRef, bindingRef, adapterRef);
                    task.execute(records);

                    try {
                        selectedItems = task.get();

                        // After unselect-all the counter is set to 0 whatever the returned list
                        // holds.
                        selectedCount = 0;
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }




        });


        // The layout manager and adapter are attached after all listeners are in place.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Requests one native ad for the unit id string resource. The loaded-ad callback styles the
     * template view with a white background and binds the ad to it; the ad listener switches
     * between the template view and the placeholder text.
     */
    public final void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advance_id));

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd ad) {
                        // A later load replaces the held ad, and the previous one goes through destroy()
                        // first, as in onDestroy.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);

                        nativeAd = ad;

                        // The template view and placeholder are looked up here and reused by the
                        // listener below.
                        templateView = findViewById(R.id.my_template);
                        adPlaceText = findViewById(R.id.adPlaceText);

                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build();
                        templateView.setStyles(styles); // set color for background

                        templateView.setNativeAd(nativeAd);

                    }
                })
                .build();

        // Default options are used; nothing is customised on the native request.
        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {



            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                // Failures are only logged under this tag, and no retry is made.
                Log.d("adTest", "failed : " + error.getMessage());
                // The views are only looked up once an ad has loaded
                if (templateView == null) {
                    templateView = findViewById(R.id.my_template);
                }
                if (adPlaceText == null) {
                    adPlaceText = findViewById(R.id.adPlaceText);
                }
                // On failure the template is hidden and the placeholder text is shown in its
                // place.
                templateView.setVisibility(View.GONE);
                adPlaceText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d("adTest", "loaded");
                // On success the template is shown and the placeholder is hidden.
                templateView.setVisibility(View.VISIBLE);
                adPlaceText.setVisibility(View.GONE);
            }

        }).build();

        // A plain request with no extra targeting is sent.
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // The visible delete bar serves as the sign of selection mode: back first leaves selection
        // and only then finishes the activity.
        if (binding.deleteLayout.isShown()) {
            clearSelection();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The held ad is destroyed before the activity itself is torn down.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Does nothing unless the delete bar is showing, so calling it outside selection mode is
     * harmless.
     */
    public void clearSelection() {

        if (binding.deleteLayout.isShown()) {
            binding.selectedText.setText(getString(R.string.txt_longpresstoselect));
            binding.deleteLayout.setVisibility(View.GONE);
            binding.selectAllText.setText(getString(R.string.txt_selectall));
            adapter.exitSelectionMode();
            adapter.deselectAll();
            selectedCount = 0;
            adapter.hideCheckboxes();
        }
    }

    /**
     * Keeps the records whose type contains the query ignoring case, or whose formatted date or
     * time contains the lowercased query. For example, "PM" is lowercased to "pm" and matches
     * "3:07 PM" because the time string is lowercased as well, and "12/" matches any date string
     * containing "12/".
     */
    public final void filterRecords(String query) {

        List<HistoryItem> filterdName = new ArrayList<>();

        for (int i = 0; i < records.size(); i++) {

            long rawTimestamp = Long.parseLong(records.get(i).getTime());

            // New formatters are built for each record, using the same patterns as the details
            // screen extras.
            SimpleDateFormat formattedDate = new SimpleDateFormat("dd/MM/yy", Locale.US);
            SimpleDateFormat formattedTime = new SimpleDateFormat("h:mm a", Locale.US);

            Date date = new Date(rawTimestamp);
            String dateString = formattedDate.format(date);
            String timeString = formattedTime.format(date);

            if (records.get(i).getType().toLowerCase().contains(query.toLowerCase()) || dateString.contains(query.toLowerCase()) || timeString.toLowerCase().contains(query.toLowerCase())) {

                filterdName.add(records.get(i));

            }

        }


        Log.d("tesst", "filterdName : " + filterdName.size());

        // Only the adapter's displayed items change; records keeps the full list for the next
        // filter.
        adapter.setItems(filterdName);


    }

    /**
     * Runs the adapter's select-all sequence and returns the items of the passed list that end up
     * flagged. onPreExecute shows a non-cancelable progress dialog, which onPostExecute dismisses
     * before updating the delete bar and count text.
     */
    public static class SelectAllTask extends AsyncTask<List<HistoryItem>, Void, List<HistoryItem>> {

        public final WeakReference<Context> contextRef;
        public final WeakReference<HistoryDiceBinding> bindingRef;
        public final WeakReference<HistoryAdapter> adapterRef;
        public ProgressDialog progressDialog;

        public SelectAllTask(WeakReference<Context> contextRef, WeakReference<HistoryDiceBinding> bindingRef, WeakReference<HistoryAdapter> adapterRef) {
            this.contextRef = contextRef;
            this.bindingRef = bindingRef;
            this.adapterRef = adapterRef;
        }

        @Override
        @SafeVarargs
        public final List<HistoryItem> doInBackground(List<HistoryItem>... params) {

            // The adapter is read back from its weak reference and used without a null check.
            HistoryAdapter currentAdapter = adapterRef.get();

            List<HistoryItem> selectedItems = new ArrayList<>();

            currentAdapter.showCheckboxes();

            currentAdapter.selectAll();
            currentAdapter.enterSelectionMode();
            currentAdapter.refresh();

            // The result holds every passed item whose isSelected flag is set after the adapter
            // calls; with 5 records all flagged, 5 items are returned.
            for (int i = 0; i < params[0].size(); i++) {
                if (params[0].get(i).isSelected()) {

                    selectedItems.add(params[0].get(i));

                }
            }

            return selectedItems;

        }

        @Override
        public void onPostExecute(List<HistoryItem> selectedItems) {

            HistoryDiceBinding currentBinding = bindingRef.get();
            Context currentContext = contextRef.get();
            if (progressDialog != null && progressDialog.isShowing()) {

                progressDialog.dismiss();
            }
            // The delete bar and count text change only when at least one item came back; the
            // dialog is dismissed in either case.
            if (selectedItems.size() > 0) {

                currentBinding.deleteLayout.setVisibility(View.VISIBLE);
                currentBinding.selectedText.setText(currentContext.getString(R.string.txt_selecteditems) + "(" + selectedItems.size() + ")");

            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Code to run on the UI thread before the task starts
            Context currentContext = contextRef.get();

            // Created on the UI thread before the background step; it cannot be cancelled by the
            // user.
            progressDialog = new ProgressDialog(currentContext);
            progressDialog.setMessage(currentContext.getString(R.string.txt_loading));
            progressDialog.setCancelable(false);
            progressDialog.show();

        }
    }

    /**
     * Mirrors SelectAllTask: it hides checkboxes, clears the selection, ends selection mode, and
     * returns any passed items still flagged. onPostExecute resets the idle UI only if the delete
     * bar is showing, and it always dismisses the dialog.
     */
    public static class UnselectAllTask extends AsyncTask<List<HistoryItem>, Void, List<HistoryItem>> {

        public final WeakReference<Context> contextRef;
        public final WeakReference<HistoryDiceBinding> bindingRef;
        public final WeakReference<HistoryAdapter> adapterRef;
        public ProgressDialog progressDialog;

        public UnselectAllTask(WeakReference<Context> contextRef, WeakReference<HistoryDiceBinding> bindingRef, WeakReference<HistoryAdapter> adapterRef) {
            this.contextRef = contextRef;
            this.bindingRef = bindingRef;
            this.adapterRef = adapterRef;
        }

        @Override
        @SafeVarargs
        public final List<HistoryItem> doInBackground(List<HistoryItem>... params) {


            HistoryAdapter currentAdapter = adapterRef.get();


            // The returned list holds any passed items whose flag is still set after deselectAll.
            List<HistoryItem> selectedItems = new ArrayList<>();

            currentAdapter.hideCheckboxes();

            currentAdapter.deselectAll();
            currentAdapter.exitSelectionMode();
            currentAdapter.refresh();

            for (int i = 0; i < params[0].size(); i++) {

                if (params[0].get(i).isSelected()) {

                    selectedItems.add(params[0].get(i));

                }
            }

            return selectedItems;
        }

        @Override
        public void onPostExecute(List<HistoryItem> selectedItems) {

            HistoryDiceBinding currentBinding = bindingRef.get();
            HistoryAdapter currentAdapter = adapterRef.get();
            Context currentContext = contextRef.get();
            // The reset runs only when the delete bar is visible; otherwise only the dialog is
            // dismissed.
            if (currentBinding.deleteLayout.isShown()) {

                currentBinding.selectedText.setText(currentContext.getString(R.string.txt_longpresstoselect));
                currentAdapter.hideCheckboxes();
                currentBinding.deleteLayout.setVisibility(View.GONE);
                currentBinding.selectAllText.setText(currentContext.getString(R.string.txt_selectall));
                currentAdapter.deselectAll();
                // Writes the outer activity's static counter, which the caller also sets to 0
                // after get().
                selectedCount = 0;
                currentAdapter.refresh();
            }
            // Dismissed without the null check used in SelectAllTask; onPreExecute always creates
            // it first.
            progressDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Code to run on the UI thread before the task starts

            Context currentContext = contextRef.get();

            // Same loading dialog as SelectAllTask, shown on the UI thread before the background
            // step.
            progressDialog = new ProgressDialog(currentContext);
            progressDialog.setMessage(currentContext.getString(R.string.txt_loading));
            progressDialog.setCancelable(false);
            progressDialog.show();


        }
    }
}
