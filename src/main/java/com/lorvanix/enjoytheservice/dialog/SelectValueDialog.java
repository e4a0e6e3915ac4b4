/*
 * Shows a list of string options and reports the one tapped. Instances come only from into and are
 * configured by chained setters that return the same dialog. onCreate builds the adapter from the
 * values and checked value collected so far, so the setters must run before the first show.
 */
package com.lorvanix.enjoytheservice.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.dialog.adapter.SelectValueAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择值的对话框,
 * 该对话框可以设置默认选中的值
 * 可以动态添加value值，
 * 通过点击事件传值
 */
public class SelectValueDialog extends KBDialogParent1 {

    /**
     * The constructor is private, so every instance comes from into.
     */
    private SelectValueDialog(Context context) {
        super(context, R.style.HDialog);
    }

    private OnCheckedValue onCheckedValue;

    /**
     * Starts empty and only grows. Each setValues call appends, so two calls list both batches.
     */
    private List<String> mValues = new ArrayList<>();

    /**
     * Handed to the adapter once, in onCreate, so later calls to setChacked do not reach it.
     */
    private String chacked;

    //选项列表
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_value);
        try {
            ButterKnife.bind(this);

            //1，调用线性布局器
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(layoutManager);//为控件设置布局器

            //2，设置为内容适配器
            SelectValueAdapter dataAdapter = new SelectValueAdapter(getContext(), mValues, chacked);

            //3，控件设置适配器,将适配器设置到控件上
            mRecyclerView.setAdapter(dataAdapter);

            //4，设置监听事件,每次点击一个，都要调用dialog的回调
            dataAdapter.setOnCheckedValue(new SelectValueAdapter.OnCheckedValue() {
                @Override
                public void onCheckedValue(String value) {
                    if (onCheckedValue != null) {
                        onCheckedValue.onCheckedValue(value);
                    }
                    // The callback receives the value before the dialog hides. hide keeps the
                    // dialog, so a later show offers the same options.
                    SelectValueDialog.this.hide();//4，点击了item后，关闭自己
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //5，创建一个点击事件返回的接口
    public interface OnCheckedValue {
        void onCheckedValue(String value);
    }


    //6，创造方法，返回的就是该对象本身的引用this
    public SelectValueDialog setOnCheckedValue(OnCheckedValue onCheckedValue) {
        this.onCheckedValue = onCheckedValue;
        return this;
    }

    //7，创建一个用于动态判断选中的值的方法
    public SelectValueDialog setChacked(String chacked) {
        this.chacked = chacked;
        return this;
    }


    //8，创建一个用于动态添加选项list值的方法
    public SelectValueDialog setValuesOnList(List<String> vs) {
        // Appends to the existing options instead of replacing them.
        mValues.addAll(vs);
        return this;
    }

    //9，创建一个用于动态添加选项，多个string的方法
    public SelectValueDialog setValuesOnStrings(String[] vs) {
        mValues.addAll(Arrays.asList(vs));//追加到当前的list
        return this;
    }

    //10，给出一个静态方法，以便调用
    public static  SelectValueDialog into(Context context){
        return new SelectValueDialog(context);
    }

}
