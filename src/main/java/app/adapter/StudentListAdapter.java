package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.bill.model.BillRecord;

import com.telneren.awashbankAgentapp.billpayments.StudentList;

import java.util.List;

/**
 * The parent's students: the name, then the class and registration number.
 */
public class StudentListAdapter extends ArrayAdapter<BillRecord> {

    public StudentListAdapter(StudentList activity, List<BillRecord> students) {
        // ArrayAdapter fills text1 with each item's toString, but getView overwrites both lines
        // afterwards.
        super(activity, android.R.layout.simple_list_item_2, android.R.id.text1, students);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses the row; both text views are then set from the record.
        View row = super.getView(position, convertView, parent);
        BillRecord student = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(student.reference + " " + student.customerName);
        ((TextView) row.findViewById(android.R.id.text2)).setText(student.status + "  " + student.dueDate);
        return row;
    }
}
