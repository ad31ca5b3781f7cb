/*
 * Binds a ScienFragment to its inflated view and routes that view's clicks to the fragment. The
 * constructor looks up 35 buttons and two text views by id and stores each in the fragment's
 * field. It then attaches one debouncing listener to each of those 37 views, and every listener
 * forwards the click to the fragment's onClick. unbind reverses this and may run only once after
 * construction: it nulls the fragment's fields, detaches every listener and drops the binding's
 * own references.
 */
package com.solmemex.bocaculator.flagment.ui.stand;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmemex.bocaculator.R;

public class ScienFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ScienFragment target;

  /**
   * The views that got a click listener, kept so that unbind reaches them even after StandFragment
   * has removed some of them from the source view.
   */
  private View[] clickViews;

  /**
   * source must hold every id used below. All fields are filled before any listener is attached,
   * so a click handler can't find one of these fields still unset.
   */
  public ScienFragment_ViewBinding(final ScienFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view is not of the given class,
    // so a layout without one of these keys stops the binding here instead of leaving a null
    // field. The quoted text only names the field in that message.
    target.cBtn = Utils.findRequiredViewAsType(source, R.id.c_btn, "field 'cBtn'", Button.class);
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.del_btn, "field 'delBtn'", Button.class);
    target.perCent = Utils.findRequiredViewAsType(source, R.id.perCent_btn, "field 'perCent'", Button.class);
    target.divBtn = Utils.findRequiredViewAsType(source, R.id.divide_btn, "field 'divBtn'", Button.class);
    target.sinBtn = Utils.findRequiredViewAsType(source, R.id.sin_btn, "field 'sinBtn'", Button.class);
    target.cosBtn = Utils.findRequiredViewAsType(source, R.id.cos_btn, "field 'cosBtn'", Button.class);
    target.tanBtn = Utils.findRequiredViewAsType(source, R.id.tan_btn, "field 'tanBtn'", Button.class);
    target.antiBtn = Utils.findRequiredViewAsType(source, R.id.anti_btn, "field 'antiBtn'", Button.class);
    target.powerBtn = Utils.findRequiredViewAsType(source, R.id.power_btn, "field 'powerBtn'", Button.class);
    target.squareRootBtn = Utils.findRequiredViewAsType(source, R.id.squareRoot_btn, "field 'squareRootBtn'", Button.class);
    target.lgBtn = Utils.findRequiredViewAsType(source, R.id.log_btn, "field 'lgBtn'", Button.class);
    target.lnBtn = Utils.findRequiredViewAsType(source, R.id.ln_btn, "field 'lnBtn'", Button.class);
    target.leftBraBtn = Utils.findRequiredViewAsType(source, R.id.leftBracket_btn, "field 'leftBraBtn'", Button.class);
    target.rightBraBtn = Utils.findRequiredViewAsType(source, R.id.rightBracket_btn, "field 'rightBraBtn'", Button.class);
    target.sevenBtn = Utils.findRequiredViewAsType(source, R.id.seven_btn, "field 'sevenBtn'", Button.class);
    target.eightBtn = Utils.findRequiredViewAsType(source, R.id.eight_btn, "field 'eightBtn'", Button.class);
    target.nineBtn = Utils.findRequiredViewAsType(source, R.id.nine_btn, "field 'nineBtn'", Button.class);
    target.mulBtn = Utils.findRequiredViewAsType(source, R.id.multiply_btn, "field 'mulBtn'", Button.class);
    target.factorialBtn = Utils.findRequiredViewAsType(source, R.id.factorial_btn, "field 'factorialBtn'", Button.class);
    target.reciprocalBtn = Utils.findRequiredViewAsType(source, R.id.reciprocal_btn, "field 'reciprocalBtn'", Button.class);
    target.fourBtn = Utils.findRequiredViewAsType(source, R.id.four_btn, "field 'fourBtn'", Button.class);
    target.fiveBtn = Utils.findRequiredViewAsType(source, R.id.five_btn, "field 'fiveBtn'", Button.class);
    target.sixBtn = Utils.findRequiredViewAsType(source, R.id.six_btn, "field 'sixBtn'", Button.class);
    target.subBtn = Utils.findRequiredViewAsType(source, R.id.sub_btn, "field 'subBtn'", Button.class);
    target.pIBtn = Utils.findRequiredViewAsType(source, R.id.PI_btn, "field 'pIBtn'", Button.class);
    target.eBtn = Utils.findRequiredViewAsType(source, R.id.e_btn, "field 'eBtn'", Button.class);
    target.oneBtn = Utils.findRequiredViewAsType(source, R.id.one_btn, "field 'oneBtn'", Button.class);
    target.twoBtn = Utils.findRequiredViewAsType(source, R.id.two_btn, "field 'twoBtn'", Button.class);
    target.threeBtn = Utils.findRequiredViewAsType(source, R.id.three_btn, "field 'threeBtn'", Button.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", Button.class);
    target.zeroBtn = Utils.findRequiredViewAsType(source, R.id.zero_btn, "field 'zeroBtn'", Button.class);
    target.pointBtn = Utils.findRequiredViewAsType(source, R.id.point_btn, "field 'pointBtn'", Button.class);
    target.transformBtn = Utils.findRequiredViewAsType(source, R.id.transform_btn, "field 'transformBtn'", Button.class);
    target.equBtn = Utils.findRequiredViewAsType(source, R.id.equal_btn, "field 'equBtn'", Button.class);
    target.resBtn = Utils.findRequiredViewAsType(source, R.id.res_btn, "field 'resBtn'", Button.class);
    // The two displays are TextViews, not Buttons, yet they are bound and given a click listener
    // like the keys.
    target.showResultTv = Utils.findRequiredViewAsType(source, R.id.result_view, "field 'showResultTv'", TextView.class);
    target.showInputTv = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'showInputTv'", TextView.class);

    // Holds the same 37 views just stored in the fields, read back from them. The order only
    // decides the order in which listeners are set and later cleared.
    clickViews = new View[] {
        target.cBtn, target.delBtn, target.perCent, target.divBtn, target.sinBtn, target.cosBtn,
        target.tanBtn, target.antiBtn, target.powerBtn, target.squareRootBtn, target.lgBtn,
        target.lnBtn, target.leftBraBtn, target.rightBraBtn, target.sevenBtn, target.eightBtn,
        target.nineBtn, target.mulBtn, target.factorialBtn, target.reciprocalBtn, target.fourBtn,
        target.fiveBtn, target.sixBtn, target.subBtn, target.pIBtn, target.eBtn, target.oneBtn,
        target.twoBtn, target.threeBtn, target.addBtn, target.zeroBtn, target.pointBtn,
        target.transformBtn, target.equBtn, target.resBtn, target.showResultTv, target.showInputTv
    };
    // Each view gets its own listener instance, and every one of them forwards to the same target.
    for (View view : clickViews) {
      // ButterKnife's debouncing listener drops a click that arrives before the main thread has
      // run the re-enable it posted after the previous click. That flag is shared by all such
      // listeners, so two quick taps on different keys count once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed on, so a single onClick method handles every key and
          // display.
          target.onClick(p0);
        }
      });
    }
  }

  /**
   * A second call throws IllegalStateException, since target is null by then.
   */
  @Override
  public void unbind() {
    ScienFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding keeps no reference to the fragment once
    // unbind returns.
    this.target = null;

    // Nulling the fields leaves the fragment holding no reference to the old views after unbind.
    target.cBtn = null;
    target.delBtn = null;
    target.perCent = null;
    target.divBtn = null;
    target.sinBtn = null;
    target.cosBtn = null;
    target.tanBtn = null;
    target.antiBtn = null;
    target.powerBtn = null;
    target.squareRootBtn = null;
    target.lgBtn = null;
    target.lnBtn = null;
    target.leftBraBtn = null;
    target.rightBraBtn = null;
    target.sevenBtn = null;
    target.eightBtn = null;
    target.nineBtn = null;
    target.mulBtn = null;
    target.factorialBtn = null;
    target.reciprocalBtn = null;
    target.fourBtn = null;
    target.fiveBtn = null;
    target.sixBtn = null;
    target.subBtn = null;
    target.pIBtn = null;
    target.eBtn = null;
    target.oneBtn = null;
    target.twoBtn = null;
    target.threeBtn = null;
    target.addBtn = null;
    target.zeroBtn = null;
    target.pointBtn = null;
    target.transformBtn = null;
    target.equBtn = null;
    target.resBtn = null;
    target.showResultTv = null;
    target.showInputTv = null;

    // clickViews is read here rather than the fields, because the fields were just set to null.
    // Removing each listener also drops that anonymous listener's hold on the fragment.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
