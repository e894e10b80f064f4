package app.ui;

import android.content.Context;
import android.os.RemoteException;

import androidx.appcompat.widget.k3_2;

import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.dd1;
import com.google.android.gms.internal.ads.mh;
import com.google.android.gms.internal.ads.pi;
import com.google.android.gms.internal.ads.ud;
import com.google.android.gms.internal.ads.vd;

import lantavan.flowerlanguage.flowerkeyandtheme.MyApplication;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

import java.util.Date;

import q3.w2_2;
import q3.z1_2;

/**
 * Holds at most one app-open ad. isLoading stops loads from overlapping, and loadTime dates the ad
 * for expiry.
 */
public final class AppOpenAdManager {
    public final MyApplication application;
    public vd ad = null;
    public boolean isLoading = false;
    public boolean isShowing = false;
    public long loadTime = 0;

    public AppOpenAdManager(MyApplication myApplication) {
        this.application = myApplication;
    }

    public final boolean isAdAvailable() {
        // a loaded ad counts as available for four hours
        return this.ad != null && new Date().getTime() - this.loadTime < 14400000L;
    }

    public final void loadAd(Context context) {
        if (this.isLoading || isAdAvailable()) {
            return;
        }
        // The load callback clears this on success and on failure.
        this.isLoading = true;
        k3.e_2 requestBuilder = new k3.e_2();
        k3.f_2 adRequest = new k3.f_2(requestBuilder);
        MyApplication myApplication = this.application;
        String string = myApplication.getString(R.string.app_open_id);
        AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback(this);
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        dd1.g(string, "adUnitId cannot be null.");
        dd1.d("#008 Must be called on the main UI thread.");
        mh.a(context);
        // When both flags are on, the load runs on a background executor and this call returns.
        // Otherwise the loader is built here on the calling thread.
        if (((Boolean) pi.b.l()).booleanValue() && ((Boolean) q3.p_2.d.c.a(mh.ia)).booleanValue()) {
            u3.b_2.a.execute(new j.g_2(context, string, adRequest, appOpenLoadCallback, 4, 0));
            return;
        }
        z1_2 requestData = adRequest.a;
        bo adapterCreator = new bo();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            long currentTimeMillis = System.currentTimeMillis();
            w2_2 sizeParcel = w2_2.b();
            k3_2 adClient = q3.n_2.f.b;
            adClient.getClass();
            q3.h0_2 adLoader = (q3.h0_2) new q3.g_2(adClient, context, sizeParcel, string, adapterCreator).d(context, false);
            if (adLoader != null) {
                requestData.j = currentTimeMillis;
                adLoader.a3(new ud(appOpenLoadCallback, string));
                adLoader.S2(s5.e_2.F(context, requestData));
            }
        } catch (RemoteException e) {
            r7.b_2.y0("#007 Could not call remote method.", e);
        }
    }
}
