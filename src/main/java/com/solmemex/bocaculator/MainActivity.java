/*
 * Shows one of four fragments in a single container, chosen by a RadioGroup tab bar. On creation,
 * initFragment picks up any fragments the FragmentManager already holds and stores them in the
 * four fields. Each tab change then builds one transaction that hides every known fragment through
 * hideAll and shows or adds the selected one. The four fields are shared state: a non-null field
 * means that fragment is already in the manager, so it is shown instead of being added again.
 */
package com.solmemex.bocaculator;

import android.os.Bundle;
import android.util.Log;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solmemex.bocaculator.flagment.ui.stand.MineFragment;
import com.solmemex.bocaculator.flagment.ui.stand.NoteFragment;
import com.solmemex.bocaculator.flagment.ui.stand.ScienFragment;
import com.solmemex.bocaculator.flagment.ui.stand.StandFragment;

public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.tab_bar)
    RadioGroup tabBar;
    private FragmentManager manager;
    /**
     * Used only by initFragment; onCheckedChanged declares a local of the same name that shadows
     * it.
     */
    private FragmentTransaction transaction;
    /**
     * Each fragment field stays null until its fragment is added or found in the manager, and
     * every show/add and hide decision tests that null.
     */
    private StandFragment staFragment;
    private ScienFragment scienFragment;
    private NoteFragment noteFragment;
    private MineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must precede the next line, otherwise tabBar is still null and setting the
        // listener throws a NullPointerException.
        ButterKnife.bind(this);
        tabBar.setOnCheckedChangeListener(this);
        // Only the standard fragment is added at start; the others are added the first time their
        // tab is checked. After a configuration change the restored fragments are tracked again.
        initFragment();
    }

    private void initFragment() {
        manager = getSupportFragmentManager();
        // On a fresh start the list is empty and the loop does nothing; after recreation, matching
        // by type reattaches the restored instances to the fields.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof StandFragment) {
                staFragment = (StandFragment) fragment;
            } else if (fragment instanceof ScienFragment) {
                scienFragment = (ScienFragment) fragment;
            } else if (fragment instanceof NoteFragment) {
                noteFragment = (NoteFragment) fragment;
            } else if (fragment instanceof MineFragment) {
                mineFragment = (MineFragment) fragment;
            }
        }
        // A restored StandFragment is already in frame_layout, so adding a new one would stack a
        // second copy there.
        if (staFragment != null) {
            return;
        }
        transaction = manager.beginTransaction();
        staFragment = new StandFragment();
        transaction.add(R.id.frame_layout, staFragment);
        transaction.commit();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedid) {
        FragmentTransaction transaction;
        // Ids other than the four buttons fall through to default and leave the screen unchanged.
        switch (checkedid) {
            case R.id.bt1:
                transaction = manager.beginTransaction();
                // Hiding comes first in the same transaction, so after commit only the chosen
                // fragment is visible; for example, checking bt2 the first time hides the standard
                // fragment and adds a ScienFragment, while later bt2 checks only show it, keeping
                // its state.
                hideAll(transaction);
                if (staFragment != null) {
                    transaction.show(staFragment);
                } else {
                    staFragment = new StandFragment();
                    transaction.add(R.id.frame_layout, staFragment);
                }
                transaction.commit();
                break;
            case R.id.bt2:
                transaction = manager.beginTransaction();
                hideAll(transaction);
                if (scienFragment != null) {
                    transaction.show(scienFragment);
                } else {
                    scienFragment = new ScienFragment();
                    transaction.add(R.id.frame_layout, scienFragment);
                }
                transaction.commit();
                break;
            case R.id.bt3:
                transaction = manager.beginTransaction();
                hideAll(transaction);
                if (noteFragment != null) {
                    transaction.show(noteFragment);
                } else {
                    noteFragment = new NoteFragment();
                    transaction.add(R.id.frame_layout, noteFragment);
                }
                transaction.commit();
                break;
            case R.id.bt4:
                transaction = manager.beginTransaction();
                hideAll(transaction);
                if (mineFragment != null) {
                    transaction.show(mineFragment);
                } else {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.frame_layout, mineFragment);
                }
                transaction.commit();
                break;
            default:
                break;
        }
    }

    /**
     * Only queues hide operations on the caller's transaction; the caller commits. Null fragments
     * are skipped, so with only the standard fragment present a single hide is queued.
     */
    private void hideAll(FragmentTransaction transaction) {
        if (transaction == null) {
            Log.i("hideALL:", "Failed");
            return;
        }
        if (staFragment != null) {
            Log.i("hideALL:", "stand Success");
            transaction.hide(staFragment);
        }
        if (scienFragment != null) {
            Log.i("hideALL:", "sci Success");
            transaction.hide(scienFragment);
        }
        if (noteFragment != null) {
            Log.i("hideALL:", "note Success");
            transaction.hide(noteFragment);
        }
        if (mineFragment != null) {
            Log.i("hideALL:", "mine Success");
            transaction.hide(mineFragment);
        }
    }
}
