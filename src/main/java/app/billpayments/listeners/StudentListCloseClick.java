/*
 * Close button handler that finishes the StudentList activity it was built with, returning to the
 * screen beneath.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.StudentList;

public final class StudentListCloseClick implements View.OnClickListener {

	public final StudentList studentList;

	public StudentListCloseClick(StudentList studentList) {
		this.studentList = studentList;
	}

	@Override
	public final void onClick(View view) {

		studentList.finish();

	}

}
