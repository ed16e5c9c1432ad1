/*
 * Lists students parsed from a JSON string passed in the launching Intent, and on a tap sends a
 * request for that student's details. onCreate creates the response callback and a
 * SecureRequestSender, builds a new static list and its adapter, and then unwraps the response
 * extra in three parsing steps to reach the studentDetails array that loadStudents turns into
 * BillRecord rows. If parsing fails before loadStudents, an error dialog is shown and the list
 * stays empty. An item click builds a request body from that row, shows a progress dialog and
 * sends the request through the presenter.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.v3.Placeholder;
import app.bill.model.BillRecord;
import app.adapter.StudentListAdapter;
import app.billpayments.listeners.StudentListCloseClick;
import app.billpayments.listeners.StudentListResponseListener;
import app.prefs.AgentPreferences;
import app.request.ResultCallback;
import app.request.SecureRequestSender;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.ProgressHelper;

import com.telneren.awashbankAgentapp.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudentList extends AppCompatActivity {

    public final Placeholder gateway = new Placeholder();
    public ListView listView;

    public SweetAlertDialog progressDialog;
    public SecureRequestSender presenter;
    public ImageView backButton;
    public ResultCallback callback = null;
    public String schoolByPhoneKey = "AwashSchoolFeesByPhone";
    /**
     * students is static, so all instances share it. Each onCreate replaces it with a new list,
     * and the adapter created right after wraps that new list.
     */
    public static List<BillRecord> students;
    public StudentListAdapter adapter;

    /**
     * Requires students and adapter to be set, which onCreate does first. Each array element
     * becomes one BillRecord: firstName goes to reference, lastName to customerName, paymentCode
     * to amountText, registrationNumber to dueDate, studentClass to status, and schoolCode to
     * note. If an element lacks one of these keys, getString throws, the loop stops, and records
     * already added stay. For example, with three elements where the second has no schoolCode,
     * only the first is listed.
     */
    public void loadStudents(JSONArray objects)
    {
        System.out.println("JSON object called");
        try
        {
            for (int i=0; i<objects.length(); i++)
            {
                JSONObject object = objects.getJSONObject(i);
                BillRecord bill = new BillRecord();
                bill.reference = object.getString("firstName");
                bill.customerName = object.getString("lastName");
                bill.amountText = object.getString("paymentCode");
                bill.dueDate = object.getString("registrationNumber");
                bill.status = object.getString("studentClass");
                bill.note = object.getString("schoolCode");
                students.add(bill);

                // The adapter is notified after each added record, so the list redraws once per
                // element rather than once at the end.
                adapter.notifyDataSetChanged();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_list_activity);

        // The callback is created before the sender, because the sender is constructed with it.
        callback = new StudentListResponseListener(StudentList.this);
        presenter = new SecureRequestSender(callback, StudentList.this);
        listView =  (ListView) findViewById(R.id.list);
        students = new ArrayList<BillRecord>();
        adapter = new StudentListAdapter(this, students);

        listView.setAdapter( adapter );
        backButton = findViewById(R.id.backShchoolFee);
        backButton.setOnClickListener(new StudentListCloseClick(StudentList.this));

        // The extra is logged before parsing, so the raw text shows up even when parsing fails.
        System.out.println("Intent data passed " + getIntent().getStringExtra("response"));


        String eihBills= getIntent().getStringExtra("response");
        try
        {
                // studentBills and transfer_data are read with getString and parsed again, so the
                // payload has to carry each of them as JSON text or as an object. Only then does
                // studentDetails come back as an array.
                JSONObject response = new JSONObject(eihBills);
                String studentBills = response.getString("studentBills");
                JSONObject studentBillsJson = new JSONObject(studentBills);
                String transferData = studentBillsJson.getString("transfer_data");
                JSONObject transferDataJson = new JSONObject(transferData);

                JSONArray eihBillsArray = transferDataJson.getJSONArray("studentDetails");

                loadStudents(eihBillsArray);
        }

        catch (Exception e)
        {e.printStackTrace();
            // Any exception in this chain of parsing steps ends here. The list is left with
            // whatever loadStudents had added, which is nothing if the failure came before it.
            new SweetAlertDialog(StudentList.this, 1).setTitleText("Error occurred while processing your request. Please Try Again Later").show();}


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id)
            {
                      // The row's dueDate holds registrationNumber and its note holds schoolCode,
                      // as loadStudents mapped them, so these are the student id and school code
                      // sent below.
                      BillRecord eiSchool = (BillRecord) a.getItemAtPosition(position);
                      String eishoolStudentId = eiSchool.dueDate;
                      String eishoolSchoolCode = eiSchool.note;

                // If a put throws, the error is only printed and the request still goes out with
                // the keys added before the failure.
                JSONObject obj = new JSONObject();
                try {
                    obj.put("action", "eshoolGetStudentDetails");
                    obj.put("debitbranch", "00001001");
                    // The username value is read from AgentPreferences with this activity as the
                    // context.
                    obj.put("username", AgentPreferences.getMobile(StudentList.this));
                    obj.put("schoolcode", eishoolSchoolCode);
                    obj.put("studentid", eishoolStudentId);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The dialog is not cancelable, so the back key and taps outside it do not close
                // it.
                progressDialog = new SweetAlertDialog(StudentList.this, 5);
                ProgressHelper indicator = progressDialog.getProgressHelper();
                indicator.setBarColor(Color.parseColor("#A5DC86"));
                progressDialog.setTitleText("Validating student...");
                progressDialog.setCancelable(false);

                progressDialog.show();
                // The presenter was built in onCreate with the StudentListResponseListener
                // callback. A new progress dialog replaces the progressDialog reference on each
                // tap.
                presenter.sendSecureRequest("UNICASHBILLS", "https://agency.bank.example:8443/supperAgency", obj);
            }

        });

    }
}
