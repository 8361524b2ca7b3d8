/*
 * Shows a list of bank payment options through BankTypeAdapter and reports the user's choice to an
 * OnPayTypeSelectedListener. The list and listener come from the three-argument constructor and
 * are wired to the views in initViews when the dialog is created. Picking a row from the given
 * list, or the add-bank area, notifies the listener if one is set and dismisses the dialog. The
 * close icon only dismisses.
 */
package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talvatia.pay.bank.lib.R;
import com.talvatia.pay.lib.bank.activity.ListViewForScrollView;
import com.talvatia.pay.lib.bank.adapter.BankItemInfo;
import com.talvatia.pay.lib.bank.adapter.BankTypeAdapter;

import java.util.List;

/**
 * 支付方式选择对话框类
 * 用于显示支付方式列表，并提供支付方式选择和添加功能
 */
public class PayTypeDialog extends Dialog {

    // UI组件
    private RelativeLayout addBankLayout;

    private ImageView closeView;

    private ListViewForScrollView bankListView;

    // 上下文
    private Context context;

    // 支付方式列表
    private List<BankItemInfo> bankList;

    // 监听器
    private OnPayTypeSelectedListener listener;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public PayTypeDialog(Context context) {
        // Leaves the list and listener null, so no rows are shown and no clicks reach a listener;
        // it also uses the default dialog theme rather than R.style.Dialog.
        super(context);
        this.context = context;
    }

    /**
     * 构造方法（带支付方式列表）
     *
     * @param context 上下文
     * @param dataList 支付方式列表
     * @param listener 支付方式选择监听器
     */
    public PayTypeDialog(Context context, List<BankItemInfo> dataList, OnPayTypeSelectedListener listener) {
        super(context, R.style.Dialog);
        this.context = context;
        // Stored by reference, not copied; the click handler reads items from this same list at
        // tap time.
        this.bankList = dataList;
        this.listener = listener;
    }

    /**
     * 构造方法（可设置取消相关属性）
     *
     * @param context 上下文
     * @param cancelable 是否可取消
     * @param cancelListener 取消监听器
     */
    protected PayTypeDialog(Context context, boolean cancelable,
                             DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talvatia_dialog_paytype);
        setCanceledOnTouchOutside(false); // 点击外部不关闭
        initViews();
    }

    /**
     * 初始化视图组件
     */
    protected void initViews() {
        closeView = findViewById(R.id.closeImageView);
        bankListView = findViewById(R.id.listView);
        addBankLayout = findViewById(R.id.addBankRl);

        BankTypeAdapter bankTypeAdapter = new BankTypeAdapter(context);
        bankListView.setAdapter(bankTypeAdapter);
        // bankList is handed to the adapter as given, and clicks index into that same list, so
        // adapter positions must match list positions. The constructors without a list leave it
        // null, and the dialog then shows no rows.
        if (bankList != null) {
            bankTypeAdapter.prependItems(bankList);
        }

        bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The row is marked selected in the adapter even with no list, but only a non-null
                // list leads to a callback and dismissal.
                bankTypeAdapter.setSelected(position);
                if (bankList != null) {
                    // Indexes bankList by adapter position; for example, a tap on the third row
                    // reads bankList.get(2).
                    BankItemInfo bankItemInfo = bankList.get(position);
                    if (listener  != null) {
                        listener.onBankSelected(bankItemInfo);
                    }
                    dismiss();
                }
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing notifies no listener.
                dismiss();
            }
        });

        addBankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PayTypeDialog.this.listener != null) {
                    PayTypeDialog.this.listener.onAddBankClick();
                }
                // The listener runs before dismiss, so it sees the dialog still showing.
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // A failed show is only logged; the window size below is applied either way.
        try {
            super.show();
        } catch (Exception e){
            e.printStackTrace();
        }
        //设置弹出框的宽度与高度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    /**
     * 支付方式选择监听器接口
     */
    public interface OnPayTypeSelectedListener {

        /**
         * 银行卡选中事件回调
         */
        void onBankSelected(BankItemInfo info);

        /**
         * 添加银行卡事件回调
         */
        void onAddBankClick();
    }

}
