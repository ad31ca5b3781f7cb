package com.solmemex.bocaculator.flagment.ui.stand;

import androidx.fragment.app.Fragment;

import com.solmemex.bocaculator.R;

/**
 * The mine page: it shows its own layout.
 */
public class MineFragment extends Fragment {
    public MineFragment() {
        super(R.layout.fragment_mine);
    }
}
