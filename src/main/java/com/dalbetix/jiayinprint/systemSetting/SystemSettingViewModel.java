/*
 * Holds one LiveData string that the constructor sets to a fixed message; getText exposes it as
 * read-only LiveData while the mutable field stays private.
 */
package com.dalbetix.jiayinprint.systemSetting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SystemSettingViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public SystemSettingViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
