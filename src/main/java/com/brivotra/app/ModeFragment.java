/*
 * Loads one list request for this screen and shows an empty or error state when it comes back.
 * onCreateView inflates the layout, shows the shared loading dialog and hands setup to initAll.
 * queryData builds a type-17 Bbs_Type_Abst and sends it on a worker thread, then posts the result
 * handling to mHandler. The lock and bRunning flag from BaseFragment let only one request run at a
 * time, and the error view's button runs it again.
 */
package com.brivotra.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iapps.convinient.util.DialogUtil;
import com.brivotra.info.Bbs_Type_Abst;
import com.brivotra.myhttp.HttpConnect;
import com.brivotra.myviews.ErroView;
import com.brivotra.utils.JsonErroMsg;
import com.brivotra.utils.StringUtils;
import com.mocuz.dezhou.R;

/**
 * 我是模特
 */
public class ModeFragment extends BaseFragment {
    /**
     * Request object for the latest query; the worker thread assigns it and the posted runnable
     * reads the field, so each new query replaces it.
     */
    private Bbs_Type_Abst myAbst;
    private View myView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.activity_photo, container, false);
        // Shown before initAll; it is dismissed only inside queryData's posted runnable, through
        // the same DialogUtil singleton.
        DialogUtil.getInstance().getDialog(myActivity).show();
        initAll();
        return myView;
    }

    public void initData() {
        myErroView = myView.findViewById(R.id.myErroView);
    }

    public void initEvent() {
        // Retry tap reruns queryData; while a request is in flight the busy flag turns the tap
        // into a no-op.
        myErroView.getMyBtn().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                queryData();
            }
        });
    }

    public void queryData() {
        // Check-and-set of bRunning under lock: a second call returns at once until the posted
        // runnable or the catch block below resets the flag.
        synchronized (lock) {
            if (bRunning)
                return;
            bRunning = true;
        }
        try {
            myErroView.setVisibility(View.GONE);
            myErroView.pauGif();
            DialogUtil.getInstance().getDialog(myActivity).show();
            new Thread(new Runnable() {
                public void run() {
                    // Built and sent on the worker thread, away from the main thread, and kept in
                    // myAbstList until the result is handled.
                    myAbst = new Bbs_Type_Abst(17);
                    myAbstList.add(myAbst);
                    HttpConnect.postStringRequest(myAbst);
                    mHandler.post(new Runnable() {
                        public void run() {
                            try {
                                // The flag is reset first, so a retry is possible even if a later
                                // step throws into the catch below.
                                synchronized (lock) {
                                    // 解锁
                                    bRunning = false;
                                }
                                DialogUtil.getInstance().dismiss();
                                // The request is removed from myAbstList only when
                                // StringUtils.isList reports false for that list.
                                if (StringUtils.isList(myAbstList) == false) {
                                    myAbstList.remove(myAbst);
                                }
                                JsonErroMsg myJsonErro = new JsonErroMsg(
                                        myActivity, myErroView);
                                if (myJsonErro.checkJson_new(myAbst)) {
                                    // The empty-state gif and text appear only when checkJson_new
                                    // passes and StringUtils.isList reports true for dataList; the
                                    // text is errMsg if non-empty, else R.string.error_msg_5.
                                    if (StringUtils.isList(myAbst.dataList)) {
                                        myErroView
                                                .setVisibility(View.VISIBLE);
                                        myErroView.showGif(ErroView.GIF_EMPTY);
                                        myErroView
                                                .getText1()
                                                .setText(
                                                        StringUtils
                                                                .isEmpty(myAbst.errMsg) ? myActivity
                                                                .getResources()
                                                                .getString(
                                                                        R.string.error_msg_5)
                                                                : myAbst.errMsg);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }).start();
        } catch (Exception ex) {
            // Reached if setup or thread start throws; the flag is reset here because the posted
            // runnable will never run.
            ex.printStackTrace();
            synchronized (lock) {
                // 解锁
                bRunning = false;
            }
        }
    }
}
