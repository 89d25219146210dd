/*
 * Custom layout for one template card. The two-argument constructor inflates template_item into
 * this view, finds the image, name and description views, and routes clicks on the inner
 * LinearLayout to a HomeTemplateItemViewClickedBase callback. Setters store each value and push it
 * straight into its view, and setIsSelected swaps the card background between the selected and
 * unselected drawables. Only the two-argument constructor looks up the child views, so the setters
 * need an instance created that way (e.g. from XML). A callback must be given through
 * setHomeTemplateItemViewClicked before the first click arrives.
 */
package com.dalbetix.jiayinprint.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.PictureConvertBitmap;
import com.dalbetix.jiayinprint.databinding.TemplateItemBinding;

public class HomeTemplateItemView extends RelativeLayout {
    private ImageView imageView;
    private TextView nameTextView;
    private TextView descTextView;
    private LinearLayout linearLayoutTemplateItem;
    /**
     * Path relative to ConstantClass.ROOT_PATH, or an empty string for the bundled placeholder
     * image.
     */
    private String imageScrStr;
    private String descStr;
    private String nameStr;
    /**
     * Changed only by setImageBimp; setImageScrStr shows a bitmap without storing it here, so
     * getImageBimp can differ from the picture on screen.
     */
    private Bitmap mBitmap;
    /**
     * Mirrors the last setIsSelected value and is false until that setter runs.
     */
    private boolean isSelected;
    private HomeTemplateItemViewClickedBase homeTemplateItemViewClicked;
    TemplateItemBinding templateItemBinding;

    public HomeTemplateItemView(Context context) {
        super(context);
    }

    public HomeTemplateItemView(Context context, AttributeSet attributSet) {
        super(context, attributSet);
        // this is passed as the root, so template_item's views become children of this
        // RelativeLayout and findViewById can reach them directly.
        inflate(context, R.layout.template_item, this);
        imageView = findViewById(R.id.label_image);
        descTextView = findViewById(R.id.label_desc);
        nameTextView = findViewById(R.id.label_name);
        linearLayoutTemplateItem = findViewById(R.id.linearLayout_template_item);
        linearLayoutTemplateItem.setOnClickListener(new LinearLayoutTemplateItemOnClick());//设置监听器
    }

    public String getNameStr() {
        return nameStr;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
        nameTextView.setText(nameStr);
        // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio; it is
        // applied whenever a name is set.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public String getDescStr() {
        return descStr;
    }

    public void setDescStr(String descStr) {
        this.descStr = descStr;
        descTextView.setText(descStr);
    }

    public String getImageScrStr() {
        return imageScrStr;
    }

    public void setImageScrStr(String imageScrStr) {
        this.imageScrStr = imageScrStr;
        // Only an exact empty string selects the add drawable; a null path takes the else branch
        // and is joined to ROOT_PATH as the text "null".
        if ("".equals(imageScrStr)) {
            imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.add));
        } else {
            // The call returns the bitmap directly, so any loading it does finishes on the calling
            // thread before setImageBitmap runs.
            Bitmap bitmap = PictureConvertBitmap.GetLocalOrNetBitmap(ConstantClass.ROOT_PATH + imageScrStr);
            imageView.setImageBitmap(bitmap);
        }
    }

    public Bitmap getImageBimp() {
        return mBitmap;
    }

    public void setImageBimp(Bitmap bitmap) {
        mBitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    /**
     * Takes a Boolean but stores it in a primitive, so null throws when it is unboxed; true
     * selects selected_template_home, and false selects unselected_template_home.
     */
    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
        if (isSelected) {
            linearLayoutTemplateItem.setBackgroundResource(R.drawable.selected_template_home);
        } else {
            linearLayoutTemplateItem.setBackgroundResource(R.drawable.unselected_template_home);
        }
    }

    //设置接口
    public void setHomeTemplateItemViewClicked(HomeTemplateItemViewClickedBase homeTemplateItemViewClicked) {
        // Replaces any earlier callback; only one listener is kept per card.
        this.homeTemplateItemViewClicked = homeTemplateItemViewClicked;
    }

    //定义接口
    public interface HomeTemplateItemViewClickedBase {
        /**
         * Carries no arguments, so the listener learns only that a click happened and must keep
         * its own reference to the card.
         */
        void homeTemplateItemViewClicked();
    }

    //自定义监听类
    private class LinearLayoutTemplateItemOnClick implements OnClickListener {

        @Override
        public void onClick(View v) {
            // The field is null until setHomeTemplateItemViewClicked is called, so a click before
            // then throws a NullPointerException.
            homeTemplateItemViewClicked.homeTemplateItemViewClicked();    //广播点击事件
        }
    }
}
