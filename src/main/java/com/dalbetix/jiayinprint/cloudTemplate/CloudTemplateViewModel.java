/*
 * Holds a fixed placeholder text in a LiveData set at construction and exposes it read-only
 * through getText.
 */
package com.dalbetix.jiayinprint.cloudTemplate;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CloudTemplateViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public CloudTemplateViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
