import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Objects;

import com.jalnoria.hr.model.entities.AttendanceImpl;

import oracle.jbo.server.TransactionEvent;

/**
 * Does the host's part for the Attendance entity: for each DATE CHECK_IN CHECK_OUT given
 * (yyyy-mm-dd, HH:mm, HH:mm; "-" leaves that value unset) it creates a row, posts it and
 * prints the Status and WorkHours that the entity derived.
 */
public class RecordAttendance {
    public static void main(String[] args) {
        // Arguments come in triples; any other count exits with status 2 before a row is made.
        if (args.length == 0 || args.length % 3 != 0) {
            System.err.println("usage: RecordAttendance DATE CHECK_IN CHECK_OUT [DATE CHECK_IN CHECK_OUT ...]");
            System.exit(2);
        }
        for (int i = 0; i < args.length; i += 3) {
            AttendanceImpl row = (AttendanceImpl) AttendanceImpl.getDefinitionObject().createInstance();
            // Triple n, counted from 1, gets id n.
            row.setAttendanceId(BigDecimal.valueOf(i / 3 + 1));
            // A "-" date leaves the date and both times unset, whatever the time arguments say.
            if (!args[i].equals("-")) {
                row.setAttendanceDate(Date.valueOf(args[i]));
                row.setCheckInTime(at(args[i], args[i + 1]));
                row.setCheckOutTime(at(args[i], args[i + 2]));
            }
            row.postChanges(new TransactionEvent());
            System.out.println(args[i] + " " + args[i + 1] + " " + args[i + 2] + " " + row.getStatus() + " "
                               + Objects.toString(row.getWorkHours(), "-"));
        }
    }

    private static Timestamp at(String date, String time) {
        // HH:mm gains ":00" seconds, so "08:55" becomes 08:55:00 on that date.
        return time.equals("-") ? null : Timestamp.valueOf(date + " " + time + ":00");
    }
}
