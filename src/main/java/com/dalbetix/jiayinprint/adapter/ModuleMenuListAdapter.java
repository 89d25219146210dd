/*
 * Gives a list view one row per TemplateOneLevel, showing its name, and hands the row position to
 * ModuleMenuListClick when the row's edit or delete button is pressed. getView inflates
 * ModuleMenuItemBinding only for a new row view and keeps the binding in the view's tag, so a
 * recycled row reuses it. The constructor keeps the caller's list itself, not a copy, so getCount,
 * getItem and getView all read whatever that list holds at the time they run.
 */
package com.dalbetix.jiayinprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalbetix.jiayinprint.DataItem.TemplateOneLevel;
import com.dalbetix.jiayinprint.databinding.ModuleMenuItemBinding;

import java.util.ArrayList;

/**
 * One row per cloud category, showing its name with edit and delete buttons. Button presses are
 * reported by list position through ModuleMenuListClick.
 */
public class ModuleMenuListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Shared with the caller: a position passed to the callback indexes this same list, so the
     * caller can look the item up directly.
     */
    private ArrayList<TemplateOneLevel> moduleMenuList;
    private ModuleMenuListClick moduleMenuListClick;

    /**
     * Receives the list position of the row whose button was pressed.
     */
    public interface ModuleMenuListClick {
        public void buttonDelete(int position);
        public void buttonEdit(int position);
    }

    public ModuleMenuListAdapter(Context context, ArrayList<TemplateOneLevel> moduleMenuList, ModuleMenuListClick moduleMenuListClick) {
        this.mInflater = LayoutInflater.from(context);
        this.moduleMenuList = moduleMenuList;
        this.moduleMenuListClick = moduleMenuListClick;
    }

    @Override
    public int getCount() {
        return moduleMenuList.size();
    }

    @Override
    public Object getItem(int position) {
        return moduleMenuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so after an item is removed the ids of the rows below it
        // shift by one.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ModuleMenuItemBinding binding;
        // A null convertView means a fresh row: inflate without attaching, since the list view
        // adds the row itself, and keep the binding in the tag for reuse.
        if (convertView == null) {
            binding = ModuleMenuItemBinding.inflate(mInflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ModuleMenuItemBinding) convertView.getTag();
        }
        binding.name.setText(moduleMenuList.get(position).name);
        // Set again on every bind, so a recycled row reports its current position.
        binding.moduleEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one this row was last bound with, captured by the listener
                // created in that call.
                moduleMenuListClick.buttonEdit(position);
            }
        });
        binding.moduleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moduleMenuListClick.buttonDelete(position);
            }
        });
        return convertView;
    }
}
