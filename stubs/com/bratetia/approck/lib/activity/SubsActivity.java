// Stand-in for the approck library's paywall screen (the maker's library is not served): lists the products,
// a tap asks Utils.buySubscription to buy one, and closing runs the callback.
package com.bratetia.approck.lib.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratetia.approck.lib.Utils;
import com.bratetia.approck.lib.model.PurchaseModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class SubsActivity extends AppCompatActivity {
  public static ArrayList<PurchaseModel.PurchaseDetailModel> purchaseModel;
  public static String selectedSubs;
  /** Run once when the paywall is closed (then cleared, so a later paywall does not run it again). */
  public static Function0<Unit> callback;

  public static void setPurchaseModel(ArrayList<PurchaseModel.PurchaseDetailModel> purchaseModel) {
    SubsActivity.purchaseModel = purchaseModel;
  }

  public static void setSelectedSubs(String selectedSubs) {
    SubsActivity.selectedSubs = selectedSubs;
  }

  public static void setCallback(Function0<Unit> callback) {
    SubsActivity.callback = callback;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setGravity(Gravity.CENTER_HORIZONTAL);
    int padding = (int) (16 * getResources().getDisplayMetrics().density);
    root.setPadding(padding, padding, padding, padding);

    TextView title = new TextView(this);
    title.setText("Go Premium");
    title.setTextSize(24);
    root.addView(title);

    if (purchaseModel != null) {
      for (PurchaseModel.PurchaseDetailModel product : purchaseModel) {
        Button row = new Button(this);
        row.setText(product.getProductId() + (product.getPrice().isEmpty() ? "" : " — " + product.getPrice()));
        row.setSelected(product.getProductId().equals(selectedSubs));
        row.setOnClickListener(v -> {
          Function1<PurchaseModel.PurchaseDetailModel, Unit> buy = Utils.INSTANCE.getBuySubscription();
          if (buy != null) buy.invoke(product);
        });
        root.addView(row);
      }
    }

    Button close = new Button(this);
    close.setText("Close");
    close.setOnClickListener(v -> close());
    root.addView(close);

    setContentView(root);
  }

  @Override
  public void onBackPressed() {
    close();
  }

  private void close() {
    Function0<Unit> onClose = callback;
    callback = null;
    if (onClose != null) onClose.invoke();
    finish();
  }
}
