package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bill.model.PaymentReceipt;

import java.util.List;

/**
 * Rows of a mini statement: the date or reference of each entry, then DR or CR and the amount.
 */
public class MiniStatementAdapter extends RecyclerView.Adapter<MiniStatementAdapter.RowHolder> {

    /**
     * The list is held, not copied, so later changes to it show only after the adapter is notified
     * of them.
     */
    public final List<PaymentReceipt> transactions;

    public MiniStatementAdapter(List<PaymentReceipt> transactions) {
        this.transactions = transactions;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform two-line row supplies text1 and text2 for RowHolder; the row is not
        // attached here because RecyclerView adds it itself.
        return new RowHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // The position must be below the list size reported at the last notification.
        PaymentReceipt receipt = transactions.get(position);
        holder.date.setText(receipt.receiptId);
        // The second line joins reference and status with one space, e.g. "R7 PAID".
        holder.amount.setText(receipt.receiptRef + " " + receipt.receiptStatus);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView date;
        public final TextView amount;

        public RowHolder(View row) {
            super(row);
            date = row.findViewById(android.R.id.text1);
            amount = row.findViewById(android.R.id.text2);
        }
    }
}
