/*
 * Shows lock-history entries, each with its type icon, an opened-apps summary, its first image and
 * its date and time. It also runs a selection mode that long presses switch on and off. Clicks and
 * mode changes go to a HistoryListener, which must be set before rows are clicked because it is
 * called without a null check. The selected flag is kept on each HistoryItem, not in the adapter.
 * Rows read that flag when they bind, and click handlers also recolor the row at once. Bulk flag
 * changes appear only after a rebind, which refresh posts to the main thread.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import com.bumptech.glide.Glide;

import app.helper.HistoryRepository;
import model.HistoryItem;
import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    public final Context context;
    /**
     * Starts empty, so the list shows zero rows until setItems or updateItems is called.
     */
    public List<HistoryItem> items = new ArrayList<>();
    public HistoryListener listener;
    /**
     * Every row's click handlers share this flag and read it when clicked, not when bound.
     * Flipping it changes the behaviour of rows already on screen.
     */
    public boolean selectionMode = false;
    public HistoryRepository helper;

    public interface HistoryListener {
        /**
         * isChecked carries the item's new selected state. Plain clicks outside selection mode
         * always pass false, so the listener must also check selectionMode.
         */
        void onItemClicked(List<HistoryItem> currentList, boolean selectionMode, int position, boolean isChecked);
        void onSelectionModeChanged(boolean inSelectionMode);
    }

    public HistoryAdapter(Context context) {
        helper = new HistoryRepository(context);
        this.context = context;
    }


    /**
     * Stores the caller's list by reference and rebinds every row.
     */
    public void setItems(List<HistoryItem> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.design_history_dice, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        final HistoryItem item = items.get(position); // Declare as final

        // Set type text and icon
        holder.typeText.setText(item.getType());
        // Type strings are matched exactly, case included. Any other value gets the generic
        // pattern icon.
        if (item.getType().equals("Unlocked Failed")) {
            holder.typeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_pattern_failed, 0, 0, 0);
        } else if (item.getType().equals("Unlocked Successfully")) {
            holder.typeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_pattern_sucess, 0, 0, 0);
        } else {
            holder.typeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_patterns, 0, 0, 0);
        }

        // Set opened apps text
        List<String> appList = Arrays.asList(item.getApps().split("\\s*,\\s*"));
        // For a "Unlocked Successfully" entry whose apps are "a, b ,c", the split gives three
        // names. An empty apps string still gives one element, so the count shows 1.
        if (item.getType().equals("Not Unlocked") || item.getType().equals("Unlocked Failed")) {
            holder.openedAppsText.setText(R.string.txt_appsnotopened);
        } else {
            // A status of "1" shows the monitoring text in place of an app count.
            if(!item.getStatus().equals("1")){
                holder.openedAppsText.setText(context.getString(R.string.txt_openedapps)+" "+appList.size());
            } else {
                holder.openedAppsText.setText(R.string.txt_monitoring);
            }
        }

        //Set Image-start
        Log.d("valuesTesting" , "status : "+item.getStatus());

        Log.d("valuesTesting" , "apps size : "+appList);
        String imageFile = item.getImage();
        Log.d("valuesTesting" , "imageFile : "+imageFile);
        // The image field may hold several comma-separated paths, but only the first is shown in
        // the row.
        List<String> imageFileList = Arrays.asList(imageFile.split("\\s*,\\s*"));

        Glide.with(context)
                .load(imageFileList.get(0))
                .into(holder.statusImage);

        //Set Image- End

        // Parse timestamp
        long timestamp = Long.parseLong(item.getTime());

        // Format date and time
        SimpleDateFormat displayFormatDate = new SimpleDateFormat("dd/MM/yy", Locale.US);
        SimpleDateFormat displayFormatTime = new SimpleDateFormat("h:mm a", Locale.US);

        Date date = new Date(timestamp);
        holder.dateText.setText(displayFormatDate.format(date));
        holder.timeText.setText(displayFormatTime.format(date));

        // Both branches set a color so a recycled view never keeps the previous row's highlight.
        if (item.isSelected()) {
            holder.selectedLayout.setBackgroundColor(context.getResources().getColor(R.color.midgrey));
        } else {
            holder.selectedLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // Set click listener for item view
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In selection mode a click flips the item's flag, tells the listener and recolors
                // the row directly, without a rebind. Outside the mode it is only reported.
                if (selectionMode) {
                    if (!item.isSelected()) {
                        item.setSelected(true);
                        listener.onItemClicked(items, selectionMode, position, true); // Notify listener that the item is now selected
                        holder.selectedLayout.setBackgroundColor(context.getResources().getColor(R.color.midgrey));
                    } else {
                        item.setSelected(false);
                        listener.onItemClicked(items, selectionMode, position, false); // Notify listener that the item is now deselected
                        holder.selectedLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                    }
                } else {
                    listener.onItemClicked(items, selectionMode, position, false); // Notify listener of a plain click
                }
            }
        });

        // Set up long-click listener here
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press toggles the mode. Leaving it does not clear any item flags. Entering
                // it also selects the pressed item, unless that item is already selected.
                if (selectionMode) {
                    selectionMode = false;
                    listener.onSelectionModeChanged(false); // Notify listener that selection mode has ended
                } else {
                    selectionMode = true;
                    listener.onSelectionModeChanged(true); // Notify listener that selection mode has started
                    // Select the long-pressed item
                    if (!item.isSelected()) {
                        item.setSelected(true);
                        listener.onItemClicked(items, selectionMode, position, true); // Notify listener that the item is now selected
                        holder.selectedLayout.setBackgroundColor(context.getResources().getColor(R.color.midgrey));
                    }
                }
                // Consuming the long press keeps the plain click handler from firing on the same
                // touch.
                return true; // Return true to consume the long click
            }
        });
    }


    /**
     * Changes the flags only, with no notify call.
     */
    public void selectAll() {
        // Update the items list to select all items
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(true);
        }
    }

    /**
     * Sets a flag on every item and then rebinds through refresh, so it may be called off the main
     * thread.
     */
    public void hideCheckboxes() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setCheckboxVisible(false);
        }
        refresh();
    }

    public void showCheckboxes() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setCheckboxVisible(true);
        }
        refresh();
    }

    /**
     * Like selectAll, this changes only the flags. Rows keep their old color until something
     * rebinds them.
     */
    public void deselectAll() {
        // Update the items list to deselect all items
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(false);
        }
    }

    public void updateItems(List<HistoryItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row, so backgrounds follow the flags set by selectAll or deselectAll. The
     * select-all tasks call it from their worker thread, so the rebind is posted to the main thread.
     */
    public void refresh() {
        new Handler(Looper.getMainLooper()).post(this::notifyDataSetChanged);
    }

    /**
     * Changes only the flag. The listener is not told, and no row is rebound.
     */
    public void exitSelectionMode() {
        selectionMode = false;
    }

    public void enterSelectionMode() {
        selectionMode = true;
    }

    public void setListener(HistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list passed to setItems or updateItems gives zero rows, not a crash.
        return items != null ? items.size() : 0;
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView typeText, openedAppsText, dateText, timeText;
        public LinearLayout selectedLayout;
        public ImageView statusImage;

        /**
         * Caches the row's views once, so each bind reuses them.
         */
        public HistoryViewHolder(View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.txtType);
            openedAppsText = itemView.findViewById(R.id.txtOpenedApp);
            timeText = itemView.findViewById(R.id.txtTime);
            dateText = itemView.findViewById(R.id.txtDate);
            selectedLayout = itemView.findViewById(R.id.layoutSelected);
            statusImage = itemView.findViewById(R.id.image);
        }
    }
}
