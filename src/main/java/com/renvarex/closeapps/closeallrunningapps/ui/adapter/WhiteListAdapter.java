/*
 * Feeds a RecyclerView with one row per PackageInfo in items, loading each icon and label from the
 * activity's PackageManager at bind time. A row click starts AppInfoA for a result and passes the
 * PackageInfo and two flags as extras. The close button, shown only when showCloseButton is set,
 * opens the system details screen for that package. showCloseButton and items are read at bind
 * time, so a change to either shows only after the caller notifies the adapter.
 */
package com.renvarex.closeapps.closeallrunningapps.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvarex.closeapps.closeallrunningapps.R;
import com.renvarex.closeapps.closeallrunningapps.main.AppInfoA;
import com.renvarex.closeapps.closeallrunningapps.util.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of apps with icon, label and package name. A row opens AppInfoA for a result with request
 * code 0; with showCloseButton set, its close button opens the app's details settings.
 */
public class WhiteListAdapter extends RecyclerView.Adapter<WhiteListAdapter.ViewHolder> {

    public final Activity activity;
    public final boolean inWhiteList;
    /**
     * The caller fills or replaces this list; nothing here calls a notify method, so the caller
     * must notify after a change.
     */
    public List<PackageInfo> items = new ArrayList<>();
    public boolean showCloseButton;

    public WhiteListAdapter(Activity activity, boolean inWhiteList) {
        this.activity = activity;
        this.inWhiteList = inWhiteList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_app_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured by both listeners below; these are set again on every bind, so a recycled
        // holder always acts on its current package.
        final PackageInfo info = items.get(position);
        PackageManager pm = activity.getPackageManager();
        // loadIcon and loadLabel run on each bind, on the main thread.
        holder.iconView.setImageDrawable(info.applicationInfo.loadIcon(pm));
        holder.nameView.setText(info.applicationInfo.loadLabel(pm));
        holder.packageView.setText(info.packageName);
        // GONE, not INVISIBLE, so the hidden button takes no room in the row.
        holder.closeView.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AppInfoA.class);
                // The PackageInfo is sent as a Parcelable; showCloseButton is passed under the key
                // "need_refresh".
                intent.putExtra("normal_info", info);
                intent.putExtra("while_list", inWhiteList);
                intent.putExtra("need_refresh", showCloseButton);
                // Request code 0, so the result comes back to this activity's onActivityResult.
                activity.startActivityForResult(intent, 0);
            }
        });
        holder.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" URI selects which app's details screen opens.
                intent.setData(Uri.parse("package:" + info.packageName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // NEW_TASK opens settings in its own task, and NO_HISTORY drops it from the back
                // stack once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // A failed start, such as no activity handling the action, is reported as a stack
                // trace instead of crashing the list.
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    ErrorReporter.report(Log.getStackTraceString(e));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's four views once per inflated row, so binding does no findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView packageView;
        public final TextView closeView;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_app_icon);
            nameView = itemView.findViewById(R.id.tv_app_name);
            packageView = itemView.findViewById(R.id.tv_app_package);
            closeView = itemView.findViewById(R.id.tv_close);
        }
    }
}
