/*
 * Edits one label template: onCreate takes a TemplatePropertyItem and an optional GoodClass from
 * the intent, gives the canvas a MyLinkList undo history and the template, restores any linked
 * sheet row and wires the buttons. After every finger-up, and after most edits, showPanel swaps
 * the bottom panel to match the canvas's current setting, and the panels reach back through the
 * static activity field via two Serializable listener classes. Undo and redo put copies of history
 * states on the canvas. Save writes XML and a preview picture, and upload and print both save
 * first and then read that written XML. onActivityResult routes picked images, a chosen sheet,
 * edited properties and scanner text back into the canvas or the panel.
 */
package com.dalbetix.jiayinprint.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dalbetix.jiayinprint.CTemplateControl.BarCodeControl;
import com.dalbetix.jiayinprint.CTemplateControl.BaseControl;
import com.dalbetix.jiayinprint.CTemplateControl.PictureControl;
import com.dalbetix.jiayinprint.CTemplateControl.QRCodeControl;
import com.dalbetix.jiayinprint.CTemplateControl.RectControl;
import com.dalbetix.jiayinprint.CTemplateControl.StraightControl;
import com.dalbetix.jiayinprint.CTemplateControl.TableControl;
import com.dalbetix.jiayinprint.CTemplateControl.TextControl;
import com.dalbetix.jiayinprint.CTemplateControl.TimeControl;
import com.dalbetix.jiayinprint.DataItem.GoodClass;
import com.dalbetix.jiayinprint.DataItem.TemplatePrintPropertyItem;
import com.dalbetix.jiayinprint.DataItem.TemplatePropertyItem;
import com.dalbetix.jiayinprint.R;
import com.dalbetix.jiayinprint.UtilTools.CZoomRate;
import com.dalbetix.jiayinprint.UtilTools.ConstantClass;
import com.dalbetix.jiayinprint.UtilTools.CpaintAlignOperate;
import com.dalbetix.jiayinprint.UtilTools.ExecleHandle;
import com.dalbetix.jiayinprint.UtilTools.FileHandle.FileHandle;
import com.dalbetix.jiayinprint.UtilTools.GoodInfoToControlHandle;
import com.dalbetix.jiayinprint.UtilTools.LinkedList.MyLinkList;
import com.dalbetix.jiayinprint.UtilTools.LinkedList.MyNode;
import com.dalbetix.jiayinprint.UtilTools.OkHttp3Handle;
import com.dalbetix.jiayinprint.UtilTools.PictureConvertBitmap;
import com.dalbetix.jiayinprint.UtilTools.Print.PrintHandlle;
import com.dalbetix.jiayinprint.databinding.LabelMainBinding;
import com.dalbetix.jiayinprint.fragment.BarCodeSettingFragment;
import com.dalbetix.jiayinprint.fragment.BaseFragment;
import com.dalbetix.jiayinprint.fragment.PictureFragment;
import com.dalbetix.jiayinprint.fragment.QRcodeSettingFragment;
import com.dalbetix.jiayinprint.fragment.RectSettingFragment;
import com.dalbetix.jiayinprint.fragment.StraightSettingFragment;
import com.dalbetix.jiayinprint.fragment.TableCellSettingFragment;
import com.dalbetix.jiayinprint.fragment.TableSettingFragment;
import com.dalbetix.jiayinprint.fragment.TemplatePainInsertFragment;
import com.dalbetix.jiayinprint.fragment.TemplatePaintAlignFragment;
import com.dalbetix.jiayinprint.fragment.TextSettingFragment;
import com.dalbetix.jiayinprint.fragment.TimeSettingFragment;
import com.dalbetix.jiayinprint.paremsetting.BarCodeParamSetting;
import com.dalbetix.jiayinprint.paremsetting.BaseParaSetting;
import com.dalbetix.jiayinprint.paremsetting.PictureParamSetting;
import com.dalbetix.jiayinprint.paremsetting.QRCodeParamSetting;
import com.dalbetix.jiayinprint.paremsetting.RectParamSetting;
import com.dalbetix.jiayinprint.paremsetting.StraightParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TableCellParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TableParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TextParamSetting;
import com.dalbetix.jiayinprint.paremsetting.TimeParamSetting;
import com.dalbetix.jiayinprint.view.VTemplatePaint;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okio.BufferedSource;
import okio.Okio;

/**
 * Template editor: the canvas (paintpad) above and the panel for the current selection in
 * lay_template_bottom. The listeners handed to the panels travel in fragment arguments, so they
 * reach this activity only through the static field below and never serialize it.
 */
public class PaintTemplateActivity extends AppCompatActivity implements View.OnClickListener {
    // Request codes 3, 4 and 5 belong to the panels' scanners.
    private static final int REQUEST_PICTURE = 6;
    /**
     * onActivityResult tells results apart by these codes, and any other code that comes back with
     * RESULT_OK falls through to the scanner branch.
     */
    private static final int REQUEST_BACKGROUD = 7;
    /**
     * The sheet chooser and the property editor answer with resultCode 1 rather than RESULT_OK,
     * and onActivityResult tests for exactly 1.
     */
    private static final int REQUEST_EXCLE = 8;
    private static final int REQUEST_PROPERTY = 9;
    /**
     * Set to the newest instance in onCreate and cleared in onDestroy only while it still points
     * at the instance being destroyed, so an older instance going away can't wipe a newer one's
     * reference.
     */
    private static PaintTemplateActivity activity;

    private LabelMainBinding binding;
    private VTemplatePaint vTemplatePaint;
    /**
     * The same list is handed to the canvas, which appends states through AddNewNode, while
     * preStep and nextStep here move through it.
     */
    private MyLinkList myLinkList;
    /**
     * Changed in place as the template is edited: saveTemplate sets its template path, loading a
     * sheet sets its sheet path and page, and the property editor's result sets name, size and
     * direction.
     */
    private TemplatePropertyItem item;
    /**
     * Null until a sheet loads; row 0 holds the column names and later rows the data, and the page
     * buttons are only visible once it is set.
     */
    private ArrayList<ArrayList<String>> excleRows;
    /**
     * Each listener instance is reused for every panel; neither holds a field, so serializing them
     * into fragment arguments carries nothing of this activity.
     */
    private final TemplatePaintOnClick templatePaintOnClick = new TemplatePaintOnClick();
    private final TemplateSettingChange templateSettingChange = new TemplateSettingChange();

    /**
     * Clicks of the insert and align panels.
     */
    public static class TemplatePaintOnClick implements View.OnClickListener, Serializable {
        @Override
        public void onClick(View v) {
            // Panel button ids land in the activity's one switch, next to its own buttons.
            activity.onClick(v);
        }
    }

    /**
     * Changes made in a settings panel, applied to the selected control.
     */
    public static class TemplateSettingChange implements Serializable {
        public void settingChange(BaseParaSetting baseParaSetting) {
            // The canvas applies the changed settings to whatever control it has selected.
            activity.vTemplatePaint.TemplateSettingChange(baseParaSetting);
        }

        /**
         * Each level method reorders the selected control on the canvas and then gives the panel
         * the setting the canvas now reports, so the panel shows the canvas's state after the
         * move.
         */
        public void topLevelClick(BaseFragment fragment) {
            activity.vTemplatePaint.TemplateTopLevelClick();
            fragment.setParamSetting(activity.vTemplatePaint.getBaseParaSetting());
        }

        public void buttomLevelClick(BaseFragment fragment) {
            activity.vTemplatePaint.TempalteButtomLevelClick();
            fragment.setParamSetting(activity.vTemplatePaint.getBaseParaSetting());
        }

        public void preLevelClick(BaseFragment fragment) {
            activity.vTemplatePaint.TemplatePreLevelClick();
            fragment.setParamSetting(activity.vTemplatePaint.getBaseParaSetting());
        }

        public void nextLevelClick(BaseFragment fragment) {
            activity.vTemplatePaint.TempalteNextLevelClick();
            fragment.setParamSetting(activity.vTemplatePaint.getBaseParaSetting());
        }

        /**
         * After merge, split or select, showPanel picks the panel again from the setting the
         * canvas now reports instead of refreshing the current panel.
         */
        public void mergeTable() {
            activity.vTemplatePaint.TemplateMergeTable();
            activity.showPanel();
        }

        public void splitTable() {
            activity.vTemplatePaint.TemplateSplitTable();
            activity.showPanel();
        }

        public void selectTable() {
            activity.vTemplatePaint.TemplateSelectTable();
            activity.showPanel();
        }
    }

    /**
     * Called by the canvas on every finger-up.
     */
    public interface TemplatePaintOperate {
        /**
         * Wired in onCreate to showPanel.
         */
        void controlUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before showPanel at the end of onCreate builds a panel whose listeners call
        // through it.
        activity = this;
        binding = LabelMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        vTemplatePaint = binding.paintpad;
        // A GoodClass is optional; when it is null the fiterControls step below is skipped.
        item = (TemplatePropertyItem) getIntent().getSerializableExtra("TemplatePropertyItem");
        GoodClass goodClass = (GoodClass) getIntent().getSerializableExtra("GoodClass");
        // Later code builds paths from these values, for example ROOT_PATH + getBackgroudPath() in
        // uploadTemplate, which with null would append the text null.
        if (item.getTemplatePath() == null) {
            item.setTemplatePath("");
        }
        if (item.getBackgroudPath() == null) {
            item.setBackgroudPath("");
        }
        myLinkList = new MyLinkList();
        // The history list is attached before the template loads, so AddNewNode below has a list
        // to record into.
        vTemplatePaint.setTemplateMyLinkList(myLinkList);
        vTemplatePaint.setTemplatePaintOperate(new TemplatePaintOperate() {
            @Override
            public void controlUp() {
                showPanel();
            }
        });
        vTemplatePaint.setTemplatePropertyItem(item, this, goodClass);
        if (goodClass != null) {
            vTemplatePaint.fiterControls();
        }
        // The loaded template is the first history state.
        vTemplatePaint.AddNewNode();
        // The scroll view has no size until its first layout; the listener removes itself on that
        // first call, so adaptView runs once here, and the property result calls adaptView
        // directly later.
        binding.csrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.csrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                adaptView();
            }
        });
        binding.textViewName.setText(item.getName());
        // Only the Cloud tab's add (admin) starts the editor with a category to upload to.
        binding.linBtUploadCloud.setVisibility(item.getOnelevelId() == null || item.getOnelevelId().equals("") ? View.GONE : View.VISIBLE);
        // Stays hidden unless loadExcle succeeds, which makes it visible.
        binding.layTemplateExecle.setVisibility(View.GONE);
        // No columns of an earlier sheet stay on offer, also when this template's sheet is gone.
        ConstantClass.excleDataSource = new ArrayList<>();
        // A sheet saved with the template is reloaded and its saved page is shown again;
        // showExcleRow clamps that page if the sheet has shrunk.
        if (item.getExcle() != null && !item.getExcle().equals("")) {
            if (loadExcle(item.getExcle())) {
                showExcleRow(item.getCurrentSelectPage());
            }
        }
        // Only buttons of this layout are registered here; buttons inside the panels reach onClick
        // through TemplatePaintOnClick.
        View[] buttons = {binding.btBack, binding.btSave, binding.btUploadCloud, binding.btPrint, binding.btProperty, binding.textViewProperty,
                binding.btInsert, binding.btAlign, binding.btCopy, binding.preStep, binding.nextStep,
                binding.zoomRedule, binding.zoomEnlage, binding.textPageReduleButtonTop,
                binding.textPageReduleButtonPrevious, binding.textPageAddButtonNext, binding.textPageAddButtonBottom};
        for (View button : buttons) {
            button.setOnClickListener(this);
        }
        // The first panel is chosen the same way as after every touch.
        showPanel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * Fits the label into the canvas area and shows the zoom.
     */
    private void adaptView() {
        // Uses the scroll view's measured size, so it is only called after layout.
        vTemplatePaint.selfAdaptionView(binding.csrollview.getWidth(), binding.csrollview.getHeight());
        vTemplatePaint.refreshCanvasByDataSouce();
        showZoom();
    }

    private void showZoom() {
        // For example a viewZoomRate of 1.05 shows as 105%, since Math.round turns 105.0 into 105.
        binding.zoomsize.setText(Math.round(CZoomRate.viewZoomRate * 100) + "%");
    }

    /**
     * Shows the panel that fits the mode and the current selection.
     */
    private void showPanel() {
        BaseParaSetting setting = vTemplatePaint.getBaseParaSetting();
        Fragment fragment;
        // Align mode is checked first, so the align panel stays up whatever is selected.
        if (vTemplatePaint.operateEnum == VTemplatePaint.OperateEnum.Algin) {
            fragment = TemplatePaintAlignFragment.newInstance(templatePaintOnClick);
        } else if (setting instanceof TextParamSetting) {
            fragment = TextSettingFragment.newInstance(setting, templateSettingChange);
        } else if (setting instanceof BarCodeParamSetting) {
            fragment = BarCodeSettingFragment.newInstance(setting, templateSettingChange);
        } else if (setting instanceof QRCodeParamSetting) {
            fragment = QRcodeSettingFragment.newInstance(setting, templateSettingChange);
        } else if (setting instanceof TimeParamSetting) {
            fragment = TimeSettingFragment.newInstance(setting, templateSettingChange);
        } else if (setting instanceof PictureParamSetting) {
            fragment = PictureFragment.newInstance(setting, templateSettingChange);
        } else if (setting instanceof RectParamSetting) {
            fragment = RectSettingFragment.newInstance(setting, templateSettingChange);
        } else if (setting instanceof StraightParamSetting) {
            fragment = StraightSettingFragment.newInstance(setting, templateSettingChange);
        } else if (setting instanceof TableParamSetting) {
            fragment = TableSettingFragment.newInstance(setting, templateSettingChange);
        } else if (setting instanceof TableCellParamSetting) {
            fragment = TableCellSettingFragment.newInstance(setting, templateSettingChange);
        } else {
            fragment = TemplatePainInsertFragment.newInstance(templatePaintOnClick);
        }
        replacePanel(fragment, setting);
    }

    private void replacePanel(Fragment fragment, BaseParaSetting setting) {
        // A panel of the same kind is kept and shown the new settings.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.lay_template_bottom);
        // A panel of the same class keeps its view state and only receives the new setting; a
        // panel of a different class is replaced.
        if (current != null && current.getClass() == fragment.getClass()) {
            if (current instanceof BaseFragment) {
                ((BaseFragment) current).setParamSetting(setting);
            }
        } else {
            // Commits at once, so a following findFragmentById already sees the new panel, and it
            // doesn't throw when called after the state is saved, for example from
            // onActivityResult.
            getSupportFragmentManager().beginTransaction().replace(R.id.lay_template_bottom, fragment).commitNowAllowingStateLoss();
        }
    }

    private void addControl(BaseControl baseControl) {
        vTemplatePaint.AddControl(baseControl);
        // The panel follows whatever the canvas reports as selected after the add.
        showPanel();
    }

    private void setAlign(VTemplatePaint.OperateEnum operateEnum) {
        vTemplatePaint.operateEnum = operateEnum;
        // A change of mode starts with an empty align list, so controls picked in an earlier align
        // session are not carried over.
        vTemplatePaint.clearAlginBaseControlList();
        vTemplatePaint.invalidate();
    }

    /**
     * The request code tells onActivityResult whether the picked image becomes a picture control
     * or the background.
     */
    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * Puts a copy of a history state on the canvas, so later edits leave the history alone.
     */
    private void restoreNode(MyNode myNode) {
        ArrayList<BaseControl> baseControls = new ArrayList<>();
        for (BaseControl baseControl : myNode.getBaseControls()) {
            baseControls.add(baseControl.CopySame());
        }
        vTemplatePaint.pasteInvalidate(baseControls);
        showPanel();
    }

    /**
     * On an empty read the old rows and data source stay as they are, and false keeps callers from
     * changing the page or the item's sheet path.
     */
    private boolean loadExcle(String path) {
        ArrayList<ArrayList<String>> rows = ExecleHandle.readExcel(path);
        if (rows.size() == 0) {
            Toast.makeText(this, "数据源文件已失效!", Toast.LENGTH_SHORT).show();
            return false;
        }
        excleRows = rows;
        // Row 0 holds the column names.
        ConstantClass.excleDataSource = excleRows.get(0);
        binding.layTemplateExecle.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Fills the controls from sheet row page, kept within the data rows.
     */
    private void showExcleRow(int page) {
        // With a header and 4 data rows (size 5), first is 1 and page is kept in 1..4: 0 becomes 1
        // and 9 becomes 4; a sheet of only a header row leaves page 0, so the header fills the
        // controls.
        int first = excleRows.size() > 1 ? 1 : 0;
        page = Math.max(first, Math.min(page, excleRows.size() - 1));
        // Controls are filled by matching the header names against the chosen row's values.
        new GoodInfoToControlHandle().resetControllerByDataSouce(vTemplatePaint.GetBaseControls(), excleRows.get(0), excleRows.get(page));
        vTemplatePaint.refreshCanvasByDataSouce();
        // Stored in the item, so the next step buttons count from it and the next open of this
        // template starts here.
        item.setCurrentSelectPage(page);
        binding.textPageEdittext.setText(String.valueOf(page));
    }

    private void saveTemplate() {
        // The canvas is redrawn first, and its save bitmap is then written out as the preview
        // picture.
        vTemplatePaint.refreshCanvas(true);
        String previewPath = PictureConvertBitmap.BitmapConvertPicture(vTemplatePaint.getmSaveBitmap(), "save");
        ArrayList<String> result = FileHandle.saveToXml(vTemplatePaint.GetBaseControls(), item, previewPath, item.getBackgroudPath());
        // The first entry of the result is the written XML's path, which upload and print read
        // back.
        item.setTemplatePath(result.get(0));
    }

    /**
     * Posts the saved template to its cloud category: the XML as text, the background as Base64 PNG (empty when none).
     */
    private void uploadTemplate() {
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "template.add.two.level");
        params.put("oneLevelId", item.getOnelevelId());
        params.put("name", item.getName());
        params.put("width", String.valueOf(item.getLenght()));
        params.put("height", String.valueOf(item.getHeight()));
        params.put("printerDirecttion", String.valueOf(item.getPrintDirect()));
        // The background goes as PNG bytes; when it can't be loaded the array is empty and the
        // field is sent as an empty string.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap backgroud = PictureConvertBitmap.GetLocalOrNetBitmap(ConstantClass.ROOT_PATH + item.getBackgroudPath());
        if (backgroud != null) {
            backgroud.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // NO_WRAP keeps line breaks out of the form value.
        params.put("backgroud", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        // Reads the XML saveTemplate just wrote; if it can't be read a failure toast shows and
        // nothing is sent.
        try (BufferedSource xml = Okio.buffer(Okio.source(new File(item.getTemplatePath())))) {
            params.put("contentXml", xml.readUtf8());
        } catch (IOException e) {
            Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both callbacks run on an OkHttp thread, so each toast is posted to the UI thread.
        new OkHttp3Handle().nonSyncPost(params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> Toast.makeText(PaintTemplateActivity.this, "上传失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only the status is used; the response is closed so its connection goes back to
                // the shared pool.
                boolean ok = response.isSuccessful();
                response.close();
                runOnUiThread(() -> Toast.makeText(PaintTemplateActivity.this, ok ? "上传成功" : "上传失败", Toast.LENGTH_SHORT).show());
            }
        }, "https://cloud-template.example:8088/WxHander.ashx");
    }

    private void printTemplate() {
        // Saving first means the print properties are read from the XML as the canvas now stands.
        saveTemplate();
        TemplatePrintPropertyItem templatePrintPropertyItem = new TemplatePrintPropertyItem();
        FileHandle.getTemplatePrintPropertyItemByPath(item.getTemplatePath(), templatePrintPropertyItem, this);
        PrintHandlle handlle = new PrintHandlle(templatePrintPropertyItem, this, new PrintHandlle.PrintSucessInterface() {
            @Override
            public void isSucess(boolean ret) {
            }

            @Override
            public void setSvePath(String svePath) {
            }
        });
        handlle.print();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btBack:
                finish();
                break;
            case R.id.btSave:
                saveTemplate();
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btUploadCloud:
                // Saving first gives uploadTemplate a current XML file and template path.
                saveTemplate();
                uploadTemplate();
                break;
            case R.id.btPrint:
                printTemplate();
                break;
            case R.id.btProperty:
            case R.id.textViewProperty: {
                // The property editor answers with resultCode 1 and an edited
                // TemplatePropertyItem, handled under REQUEST_PROPERTY.
                Intent intent = new Intent(this, NewTemplateActivity.class);
                intent.putExtra("TemplatePropertyItem", item);
                startActivityForResult(intent, REQUEST_PROPERTY);
                break;
            }
            case R.id.btInsert:
                // Leaves align mode and shows the insert panel even while a control is selected.
                setAlign(VTemplatePaint.OperateEnum.UnAlgin);
                replacePanel(TemplatePainInsertFragment.newInstance(templatePaintOnClick), null);
                break;
            case R.id.btAlign:
                // Switches between the two modes; showPanel then shows the align panel or the one
                // for the selection.
                setAlign(vTemplatePaint.operateEnum == VTemplatePaint.OperateEnum.Algin ? VTemplatePaint.OperateEnum.UnAlgin : VTemplatePaint.OperateEnum.Algin);
                showPanel();
                break;
            case R.id.btCopy:
                // Nothing happens when no control is selected.
                if (vTemplatePaint.getCurrentSelectControl() != null) {
                    addControl(vTemplatePaint.getCurrentSelectControl().Copy());
                }
                break;
            case R.id.preStep:
                // The history cursor moves first, and restoreNode then shows a copy of the state
                // it lands on.
                if (myLinkList.isHavePre()) {
                    restoreNode(myLinkList.preStep());
                }
                break;
            case R.id.nextStep:
                if (myLinkList.isHaveNext()) {
                    restoreNode(myLinkList.nextStep());
                }
                break;
            case R.id.zoomRedule:
            case R.id.zoomEnlage:
                // The canvas is redrawn and the label updated only when the zoom call returns
                // true.
                if (v.getId() == R.id.zoomEnlage ? CZoomRate.onViewZoomIn() : CZoomRate.onViewZoomOut()) {
                    vTemplatePaint.refreshView();
                    showZoom();
                }
                break;
            case R.id.text_page_redule_button_top:
                // 0 is clamped by showExcleRow to the first data row.
                showExcleRow(0);
                break;
            case R.id.text_page_redule_button_previous:
                showExcleRow(item.getCurrentSelectPage() - 1);
                break;
            case R.id.text_page_add_button_next:
                showExcleRow(item.getCurrentSelectPage() + 1);
                break;
            case R.id.text_page_add_button_bottom:
                // The last row; only reachable once a sheet has loaded and excleRows is set.
                showExcleRow(excleRows.size() - 1);
                break;
            // Insert panel: each icon and its label.
            case R.id.btText:
            case R.id.btTextTv:
                addControl(new TextControl(this));
                break;
            case R.id.btBarCode:
            case R.id.btBarCodeTv:
                addControl(new BarCodeControl(this));
                break;
            case R.id.btQRCode:
            case R.id.btQRCodeTv:
                addControl(new QRCodeControl(this));
                break;
            case R.id.btTime:
            case R.id.btTimeTv:
                addControl(new TimeControl(this));
                break;
            case R.id.btRectange:
            case R.id.btRectangeTv:
                addControl(new RectControl(this));
                break;
            case R.id.btStraight:
            case R.id.btStraightTv:
                addControl(new StraightControl(this));
                break;
            case R.id.btTable:
            case R.id.btTableTv:
                addControl(new TableControl(this));
                break;
            case R.id.btPic:
            case R.id.btPicTv:
                // The picture control is only created once the picker returns a decodable image.
                pickImage(REQUEST_PICTURE);
                break;
            case R.id.btBackGroud:
            case R.id.btBackGroudTv:
                pickImage(REQUEST_BACKGROUD);
                break;
            case R.id.btExecle:
            case R.id.btExecleTv: {
                // The extra marks the file manager as choosing a sheet; it answers with resultCode
                // 1 and the path under execlePath.
                Intent intent = new Intent(this, FileManageActivity.class);
                intent.putExtra("ExcleImportRequest", "1");
                startActivityForResult(intent, REQUEST_EXCLE);
                break;
            }
            // Align panel.
            case R.id.bt_middle_center:
                // Each alignment works on the canvas's align list, which setAlign empties on every
                // change of mode.
                vTemplatePaint.AlginOperate(CpaintAlignOperate.AlignState.MiddleAlignCenter);
                break;
            case R.id.bt_middle_left:
                vTemplatePaint.AlginOperate(CpaintAlignOperate.AlignState.LeftAlign);
                break;
            case R.id.bt_middle_right:
                vTemplatePaint.AlginOperate(CpaintAlignOperate.AlignState.RightAlign);
                break;
            case R.id.bt_horizontal:
                vTemplatePaint.AlginOperate(CpaintAlignOperate.AlignState.HorizontalAlign);
                break;
            case R.id.bt_top_align:
                vTemplatePaint.AlginOperate(CpaintAlignOperate.AlignState.TopAlign);
                break;
            case R.id.bt_bottom_align:
                vTemplatePaint.AlginOperate(CpaintAlignOperate.AlignState.BottomAlign);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results need RESULT_OK and a content URI; the image is decoded from that URI, and
        // a read or decode failure gives the same toast.
        if ((requestCode == REQUEST_PICTURE || requestCode == REQUEST_BACKGROUD) && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Bitmap bitmap;
            try (InputStream inputStream = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (Exception e) {
                bitmap = null;
            }
            if (bitmap == null) {
                Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            } else if (requestCode == REQUEST_PICTURE) {
                PictureControl pictureControl = new PictureControl(this);
                pictureControl.setmBitmap(bitmap);
                addControl(pictureControl);
            } else {
                vTemplatePaint.setBackgroudBitmap(bitmap);
            }
        } else if (requestCode == REQUEST_EXCLE && resultCode == 1) {
            String path = data.getStringExtra("execlePath");
            if (loadExcle(path)) {
                item.setExcle(path);
                showExcleRow(0);
            }
        } else if (requestCode == REQUEST_PROPERTY && resultCode == 1) {
            // Only name, size and direction are copied, so the item's template path, sheet, page
            // and category stay as they were.
            TemplatePropertyItem newItem = (TemplatePropertyItem) data.getSerializableExtra("TemplatePropertyItem");
            item.setName(newItem.getName());
            item.setLenght(newItem.getLenght());
            item.setHeight(newItem.getHeight());
            item.setPrintDirect(newItem.getPrintDirect());
            binding.textViewName.setText(item.getName());
            // The two-argument overload passes the updated item, and adaptView refits the canvas,
            // since the label size may have changed.
            vTemplatePaint.setTemplatePropertyItem(item);
            adaptView();
        } else if (resultCode == RESULT_OK && data != null) {
            // Scanner results of the panel on show.
            String result = data.getStringExtra("result_string");
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.lay_template_bottom);
            if (requestCode == 3 && fragment instanceof BarCodeSettingFragment) {
                ((BarCodeSettingFragment) fragment).setTextContentByScanResult(result);
            } else if (requestCode == 4 && fragment instanceof QRcodeSettingFragment) {
                ((QRcodeSettingFragment) fragment).setTextContentByScanResult(result);
            } else if (requestCode == 5 && fragment instanceof TextSettingFragment) {
                ((TextSettingFragment) fragment).setTextContentByScanResult(result);
            } else if (requestCode == 5 && fragment instanceof TableCellSettingFragment) {
                ((TableCellSettingFragment) fragment).setTextContentByScanResult(result);
            }
        }
    }
}
