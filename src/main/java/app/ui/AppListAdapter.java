/*
 * Shows a list of installed apps, each with its label, its icon and the time it was opened, from
 * two parallel lists of package names and time strings that share positions. Each bind looks the
 * package up in the PackageManager; a failed lookup turns into the "(unknown)" label and a
 * placeholder icon. Icons are loaded with Glide. The rows form a chain: every row but the last
 * shows an arrow.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import com.bumptech.glide.Glide;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    /**
     * Held so Glide and the inflater can be tied to it; it also supplies the PackageManager.
     */
    public final Context context;
    public PackageManager packageManager;
    /**
     * Both lists are read by position, so openedTimes must be at least as long as packageNames.
     * Row count follows packageNames only.
     */
    public List<String> packageNames;
    /**
     * Each entry is expected to be epoch milliseconds written as a decimal string.
     */
    public List<String> openedTimes;

    public AppListAdapter(Context context, List<String> packages, List<String> time) {
        this.context = context;
        packageNames = packages;
        openedTimes = time;
        packageManager = context.getPackageManager();
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        String currentPackage = packageNames.get(position);
        String currentTime = openedTimes.get(position);

        Log.d("appPackage", "package : " + currentPackage);

        // With three apps, rows 0 and 1 show the arrow and row 2 hides it. Setting both states
        // matters because recycled holders keep the last visibility they were given.
        if (position != packageNames.size() - 1){
            holder.arrowIcon.setVisibility(View.VISIBLE);
        } else {
            holder.arrowIcon.setVisibility(View.GONE);
        }

        ApplicationInfo applicationInfo = null;
        // Any failure, such as an uninstalled package, is logged and leaves applicationInfo null,
        // which selects the "(unknown)" label below.
        try {
            applicationInfo = packageManager.getApplicationInfo(currentPackage, 0);
        } catch (Exception e) {
            Log.d("pkgError", "Error : " + e.getMessage());
        }
        String appLabel = applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo).toString()
                : "(unknown)";

        holder.appName.setText(appLabel);

        // The label text is the flag that picks between the real icon and the placeholder, so the
        // placeholder check must match the fallback string exactly.
        if(!appLabel.equalsIgnoreCase("(unknown)")){
            try {
                // A second lookup, which can still fail if the package is gone. In that case the
                // stack trace is printed and no Glide load is made for this row.
                Drawable appIcon = context.getPackageManager().getApplicationIcon(currentPackage);

                Glide.with(context)
                        .load(appIcon)
                        .into(holder.appIcon);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }else {
            Glide.with(context)
                    .load(R.drawable.ic_icon_unknown)
                    .into(holder.appIcon);
        }

        // For "3723000" in a UTC zone this shows "1:02:03". The pattern is 12-hour with no AM/PM
        // marker, and it uses the device's default time zone.
        try {
            //parsing the string value as long
            long time = Long.parseLong(currentTime);

            //Convert long to String
            SimpleDateFormat displayFormat = new SimpleDateFormat("h:mm:ss", Locale.US);
            Date date = new Date(time);
            holder.openedTime.setText("Opened Time : " + displayFormat.format(date));

        }catch (NumberFormatException e) {
            //if the string does not contain a parsable number
            e.printStackTrace();
            // Text that is not a number, and so fails Long.parseLong, gets this fixed text in
            // place of a time.
            holder.openedTime.setText("Opened Time : 00:00:00");
        }

    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout params take effect.
        View itemView = LayoutInflater.from(context).inflate(R.layout.design_applist_dice, parent, false);
        return new AppViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null package list yields zero rows, so onBindViewHolder is never reached with it.
        return packageNames != null ? packageNames.size() : 0;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView appIcon , arrowIcon;
        public TextView appName , openedTime;

        /**
         * Looks up the four views once per holder, so binds reuse them instead of searching the
         * layout again.
         */
        public AppViewHolder(View itemView) {
            super(itemView);

            appIcon = itemView.findViewById(R.id.icon_app);
            appName = itemView.findViewById(R.id.txt_app);
            arrowIcon = itemView.findViewById(R.id.iconArrow);
            openedTime = itemView.findViewById(R.id.txt_time);

        }
    }


}
