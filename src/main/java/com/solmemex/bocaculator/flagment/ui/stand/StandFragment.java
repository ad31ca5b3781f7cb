package com.solmemex.bocaculator.flagment.ui.stand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.solmemex.bocaculator.R;

/**
 * The standard calculator: the scientific page's keypad logic, with only the standard keys.
 */
public class StandFragment extends ScienFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // One key of each of the four rows of scientific keys. The rows are removed, not hidden, so
        // that a look-up of anti_btn through the activity finds the scientific page's key.
        for (View key : new View[] {sinBtn, powerBtn, leftBraBtn, pIBtn}) {
            ((ViewGroup) root).removeView((View) key.getParent());
        }
        return root;
    }

    //切换到科学计算器
    @Override
    protected void transform() {
        ((RadioGroup) getActivity().findViewById(R.id.tab_bar)).check(R.id.bt2);
    }
}
