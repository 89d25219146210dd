/*
 * Builds the system settings screen: onCreateView inflates the view binding and attaches click
 * handlers that start other activities (device list, font list, protocol detail, file manage,
 * module menu, feedback) or open the offset dialog. The module-menu row is made visible only when
 * ConstantClass.admin_count is positive. offset() loads stored offsets through OffsetHandle, shows
 * them divided by 8 in an AlertDialog, and on confirm multiplies the entries by 8, saves them and
 * publishes them to ConstantClass.offsetParam. The binding is released in onDestroyView, so it is
 * usable only between those two lifecycle calls.
 */
package com.dalbetix.jiayinprint.systemSetting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalbetix.jiayinprint.DataItem.OffsetParam;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.OffsetHandle;
import com.dalbetix.jiayinprint.activity.DeviceListClassicActivity;
import com.dalbetix.jiayinprint.activity.FeedBackActivity;
import com.dalbetix.jiayinprint.activity.FileManageActivity;
import com.dalbetix.jiayinprint.activity.FontListActivity;
import com.dalbetix.jiayinprint.activity.ModuleMenuActivity;
import com.dalbetix.jiayinprint.activity.ProtocalDetailActivity;
import com.dalbetix.jiayinprint.databinding.FragmentSystemSettingBinding;
import com.leon.lib.settingview.LSettingItem;

public class SystemSettingFragment extends Fragment {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance comes back
     * while the fragment's ViewModelStore lives.
     */
    private SystemSettingViewModel systemSettingViewModel;
    /**
     * Non-null only between onCreateView and onDestroyView; every settings row is reached through
     * it.
     */
    private FragmentSystemSettingBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        systemSettingViewModel =
                new ViewModelProvider(this).get(SystemSettingViewModel.class);

        // attachToParent is false because the fragment manager adds the returned root to container
        // itself; attaching here as well would add it twice.
        binding = FragmentSystemSettingBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // Each row gets its own listener; getContext() returns the host context, which is non-null
        // only while the fragment is attached.
        binding.printerBinding.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click() {
                Intent intent = new Intent(getContext(), DeviceListClassicActivity.class);
                startActivity(intent);
            }
        });
        binding.fontSetting.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click() {
                Intent intent = new Intent(getContext(), FontListActivity.class);
                startActivity(intent);
            }
        });

        // The offset row opens a dialog in place instead of starting another activity.
        binding.offsetSetting.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click() {
                offset();
            }
        });
        binding.privacy.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click() {
                Intent intent = new Intent(getContext(), ProtocalDetailActivity.class);
                startActivity(intent);
            }
        });
        binding.fileManange.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click() {
                Intent intent = new Intent(getContext(), FileManageActivity.class);
                startActivity(intent);
            }
        });
        binding.moduleMenu.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click() {
                Intent intent = new Intent(getContext(), ModuleMenuActivity.class);
                startActivity(intent);
            }
        });
        binding.feedBack.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click() {
                Intent intent = new Intent(getContext(), FeedBackActivity.class);
                startActivity(intent);
            }
        });
        // A positive admin count reveals the module-menu row; otherwise its visibility is left as
        // the layout set it.
        if (ConstantClass.admin_count > 0) {
            binding.moduleMenu.setVisibility(View.VISIBLE);

        }
        return root;


    }

    // Shows a dialog to edit the print offsets; values are shown and entered divided by 8
    private void offset() {
        // A failure while loading offsets or building the dialog is printed and swallowed, so the
        // dialog simply does not appear.
        try {
            final OffsetHandle offsetHandle = new OffsetHandle(getActivity());
            // offsetGet fills this object in place; the same object is edited, saved and published
            // when the user confirms.
            final OffsetParam offset = new OffsetParam();
            offsetHandle.offsetGet(offset);

            LayoutInflater factory = LayoutInflater.from(getActivity());

            // A null root is passed because the view is attached later through setView on the
            // dialog builder.
            View dialog = factory.inflate(R.layout.dialog_offset, null);

            final EditText editup = (EditText) dialog.findViewById(R.id.edit_up);
            final EditText edithdown = (EditText) dialog.findViewById(R.id.edit_down);
            final EditText editleft = (EditText) dialog.findViewById(R.id.edit_left);
            final EditText editright = (EditText) dialog.findViewById(R.id.edit_right);

            // Whole results show without decimals; a stored 24 shows as "3", a stored 20 as "2.5".
            editup.setText(formatOffset(offset.offsetup));
            edithdown.setText(formatOffset(offset.offsetdown));
            editleft.setText(formatOffset(offset.offsetleft));
            editright.setText(formatOffset(offset.offsetright));
            // The negative button's empty listener leaves only the dialog's default dismiss, so
            // edited text is dropped and nothing is saved.
            new AlertDialog.Builder(getActivity()).setTitle("偏移量设置").setView(dialog)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // A blank or non-numeric field makes parseFloat throw; the catch shows
                            // a toast and skips both saving and publishing. Fields parsed before
                            // the failing one have already changed offset, but that local object
                            // is then discarded.
                            try {
                                // Each entry is scaled back up by 8 in the order up, down, right,
                                // left, e.g. typing 2.5 stores 20.0 and typing -1 stores -8.0.
                                offset.offsetup = Float.parseFloat(editup.getText().toString()) * 8.0f;
                                offset.offsetdown = Float.parseFloat(edithdown.getText().toString()) * 8.0f;
                                offset.offsetright = Float.parseFloat(editright.getText().toString()) * 8.0f;
                                offset.offsetleft = Float.parseFloat(editleft.getText().toString()) * 8.0f;
                                // The values are saved first and then published to
                                // ConstantClass.offsetParam, so readers of that field see them
                                // without reloading.
                                offsetHandle.offsetSave(offset);
                                ConstantClass.offsetParam = offset;
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(editup.getContext(), "输入无效，设置未保存", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns a stored offset into dialog text by dividing by 8, then printing whole results without
     * a decimal point and others through String.valueOf, e.g. 12 gives "1.5" and -16 gives "-2".
     * Values too large for a long fail the equality test and also go through String.valueOf, e.g.
     * 1e20 gives "1.0E20".
     */
    private static String formatOffset(float stored) {
        float shown = stored / 8.0f;
        return shown == (long) shown ? String.format("%.0f", shown) : String.valueOf(shown);
    }

    /**
     * Drops the binding so the fragment holds no destroyed views between onDestroyView and a later
     * onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
