package com.solmemex.bocaculator.flagment.ui.stand;

import androidx.fragment.app.Fragment;

import com.solmemex.bocaculator.R;

/**
 * The note page: it shows its own layout.
 */
public class NoteFragment extends Fragment {
    public NoteFragment() {
        super(R.layout.fragment_note);
    }
}
