/*
 * Gives DiffUtil a way to compare an old and a new list of MyListData, row by row at the given
 * indices. Both areItemsTheSame and areContentsTheSame check the same fields: the assign list
 * size, each AssignBean's selection at the same index, and the assign and detail visibility flags.
 * A row that differs in any of these fails areItemsTheSame, so DiffUtil reports it as removed and
 * inserted rather than changed. Rows that pass both checks need no rebind.
 */
package com.zenlerix.pro.ui.dashboard.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.zenlerix.pro.ui.dashboard.beans.MyListData;

import java.util.ArrayList;

public class DashboardDiffCallback extends DiffUtil.Callback {

    private final ArrayList<MyListData> mOldEmployeeList;
    private final ArrayList<MyListData> mNewEmployeeList;


    public DashboardDiffCallback(ArrayList<MyListData> oldEmployeeList, ArrayList<MyListData> newList) {
        this.mOldEmployeeList = oldEmployeeList;
        mNewEmployeeList = newList;
    }

    @Override
    public int getOldListSize() {
        return mOldEmployeeList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewEmployeeList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        boolean same = false;
        // The loop is bounded by the old row's assign list. Rows whose assign lists differ in
        // size are treated as different before the lists are read with the same index.
        if (mOldEmployeeList.get(oldItemPosition).getAssignBean().size() != mNewEmployeeList.get(newItemPosition).getAssignBean().size()) {
            return same;
        }
        // Selections are compared index by index, so two lists holding the same beans in a
        // different order count as different.
        for (int i = 0; i < mOldEmployeeList.get(oldItemPosition).getAssignBean().size(); i++) {
            if (mOldEmployeeList.get(oldItemPosition).getAssignBean().get(i).getSelection() != (mNewEmployeeList.get(newItemPosition).getAssignBean().get(i).getSelection())) {
                same = false;
                return same;
            }
        }

        // A row is the same only when both visibility flags also match. Otherwise the method
        // returns the initial false.
        if (mOldEmployeeList.get(oldItemPosition).isAssignVisible() == (mNewEmployeeList.get(newItemPosition).isAssignVisible())) {
            if (mOldEmployeeList.get(oldItemPosition).isDetailVisible() == (mNewEmployeeList.get(newItemPosition).isDetailVisible())) {
                same = true;
            }
        }
        return same;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final MyListData oldEmployee = mOldEmployeeList.get(oldItemPosition);
        final MyListData newEmployee = mNewEmployeeList.get(newItemPosition);

        if (oldEmployee.getAssignBean().size() != newEmployee.getAssignBean().size()) {
            return false;
        }
        for (int i = 0; i < mOldEmployeeList.get(oldItemPosition).getAssignBean().size(); i++) {
            if (mOldEmployeeList.get(oldItemPosition).getAssignBean().get(i).getSelection() != (mNewEmployeeList.get(newItemPosition).getAssignBean().get(i).getSelection())) {
                return false;
            }
        }

        if (!(mOldEmployeeList.get(oldItemPosition).isAssignVisible() == (mNewEmployeeList.get(newItemPosition).isAssignVisible()))) {
            return false;
        }

        if (!(mOldEmployeeList.get(oldItemPosition).isDetailVisible() == (mNewEmployeeList.get(newItemPosition).isDetailVisible()))) {
            return false;
        }

        return true;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
