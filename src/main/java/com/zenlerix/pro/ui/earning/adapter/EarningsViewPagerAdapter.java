/*
 * Supplies the two pages of an earnings pager, each titled from string resources. Page 0 is the
 * payment history fragment handed in by the caller, and page 1 is a payment method fragment
 * created by the adapter.
 */
package com.zenlerix.pro.ui.earning.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenlerix.pro.R;
import com.zenlerix.pro.ui.earning.view.PaymentHistoryFragment;
import com.zenlerix.pro.ui.earning.view.PaymentMetodfragment;

public class EarningsViewPagerAdapter extends FragmentStatePagerAdapter {
    Context context;
    PaymentHistoryFragment paymentHistoryFragment;
    /**
     * Read only by getPageTitle, where a value of 1 blanks the second tab's title.
     */
    private int fragmentSize;

    public EarningsViewPagerAdapter(FragmentManager fm, Context context, PaymentHistoryFragment paymentHistoryFragment) {
        super(fm);
        this.context = context;
        this.paymentHistoryFragment = paymentHistoryFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 returns the caller's instance, while page 1 builds a new fragment on each call.
        if (position == 0) {
            return paymentHistoryFragment;
        } else if (position == 1) {
            return new PaymentMetodfragment();
        }

        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return context.getResources().getString(R.string.payment_history);
        } else if (position == 1) {
            if (fragmentSize == 1)
                return "";
            else
                return context.getResources().getString(R.string.payment_method);
        }
        return null;
    }

    @Override
    public int getCount() {
        // Fixed at two, so the pager only asks for positions 0 and 1 and the null returns below
        // are not reached.
        return 2;
    }
}
