/*
 * Shows a list of ParcelableRequestData in a RecyclerView, one row per item inflated from the
 * subItem layout. Each row fills three text views: the first two format a pair of item fields with
 * the pairFormat string, and the third shows the item's id.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callsign.api.LayoutIds;
import callsign.api.StringIds;
import callsign.api.ViewIds;

import java.util.List;

public final class SubItemAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final List<ParcelableRequestData> items;

    /**
     * Looks up the three text views once per row so binding avoids findViewById.
     */
    public static final class SubItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView firstText;
        private final TextView secondText;
        private final TextView thirdText;

        SubItemViewHolder(@NonNull View v) {
            super(v);
            firstText = v.findViewById(ViewIds.firstText);
            secondText = v.findViewById(ViewIds.secondText);
            thirdText = v.findViewById(ViewIds.thirdText);
        }
    }

    SubItemAdapter(final Context context, List<ParcelableRequestData> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The list is kept as given, so the item count and binding read its current contents.
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SubItemViewHolder.
        SubItemViewHolder viewHolder = (SubItemViewHolder) holder;
        ParcelableRequestData item = this.items.get(position);
        // String.format uses the default locale on the resource's format string.
        viewHolder.firstText.setText(String.format(context.getString(StringIds.pairFormat),
                item.AuthenticatorChallengeData,
                item.getDisplayName));
        viewHolder.secondText.setText(String.format(context.getString(StringIds.pairFormat),
                item.getAuthenticatorChallengeData,
                item.getDisplayValue));
        viewHolder.thirdText.setText(item.getId);

    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup view, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while RecyclerView does the attaching.
        View v = this.inflater.inflate(LayoutIds.subItem, view, false);
        return new SubItemViewHolder(v);
    }
}
