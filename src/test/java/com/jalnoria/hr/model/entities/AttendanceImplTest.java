/*
 * Unit tests for the Attendance entity: post builds a row through the entity definition and posts
 * it so the entity derives its values, then assertDerived checks the Status and WorkHours that
 * result. The cases cover primary keys, weekend, absent and half-day rows, how work hours are
 * rounded, and how clock times choose among Present, Late, Left Early and Overtime.
 */
package com.jalnoria.hr.model.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

import oracle.jbo.Key;
import oracle.jbo.server.TransactionEvent;

import org.junit.jupiter.api.Test;

class AttendanceImplTest {
    private static final String MONDAY = "2026-12-14";
    private static final String FRIDAY = "2026-12-18";

    /** Creates a row through the definition, sets the given values (null leaves one unset) and posts it. */
    private static AttendanceImpl post(String date, String checkIn, String checkOut) {
        AttendanceImpl row = (AttendanceImpl) AttendanceImpl.getDefinitionObject().createInstance();
        row.setAttendanceId(BigDecimal.ONE);
        row.setAttendanceDate(date == null ? null : Date.valueOf(date));
        // Both times always fall on MONDAY, whatever date is passed, so a null date still leaves
        // both times set.
        row.setCheckInTime(checkIn == null ? null : Timestamp.valueOf(MONDAY + " " + checkIn));
        row.setCheckOutTime(checkOut == null ? null : Timestamp.valueOf(MONDAY + " " + checkOut));
        row.postChanges(new TransactionEvent());
        return row;
    }

    private static void assertDerived(String status, String workHours, AttendanceImpl row) {
        assertEquals(status, row.getStatus().toString());
        // BigDecimal.equals also compares scale, so expected hours carry two decimals, as in
        // "8.00"; "8" would fail.
        assertEquals(workHours == null ? null : new BigDecimal(workHours), row.getWorkHours());
    }

    @Test
    void definitionCreatesRowsAndKeys() {
        assertInstanceOf(AttendanceImpl.class, AttendanceImpl.getDefinitionObject().createInstance());
        // Keys compare by their value arrays, so a key of the same single BigDecimal equals the
        // one createPrimaryKey returns.
        assertEquals(new Key(new Object[] { BigDecimal.ONE }), AttendanceImpl.createPrimaryKey(BigDecimal.ONE));
        assertNotEquals(new Key(new Object[] { BigDecimal.TEN }), AttendanceImpl.createPrimaryKey(BigDecimal.ONE));
    }

    @Test
    void weekendWinsOverTimes() {
        assertDerived("Weekend", null, post(FRIDAY, "08:55:00", "17:30:00"));
    }

    @Test
    void absentWithoutTimesOrWithoutDate() {
        assertDerived("Absent", null, post(MONDAY, null, null));
        assertDerived("Absent", null, post(null, "08:55:00", "17:30:00"));
    }

    @Test
    void halfDayWithOneTime() {
        assertDerived("Half Day", null, post(MONDAY, "08:55:00", null));
        assertDerived("Half Day", null, post(MONDAY, null, "17:30:00"));
    }

    @Test
    void presentDropsLeftoverSecondsAndKeepsTwoDecimals() {
        // 08:55:00 to 17:30:59 is 8 h 35 min 59 s; dropping the 59 s leaves 515 min, and 515/60 =
        // 8.583 is kept as 8.58.
        assertDerived("Present", "8.58", post(MONDAY, "08:55:00", "17:30:59"));
    }

    @Test
    void lateLeftEarlyAndOvertimeFollowTheClock() {
        assertDerived("Late", "8.00", post(MONDAY, "09:30:00", "17:30:00"));
        assertDerived("Left Early", "6.50", post(MONDAY, "09:30:00", "16:00:00"));
        assertDerived("Overtime", "11.50", post(MONDAY, "08:00:00", "19:30:00"));
        // A late start with a late finish still reads Late; 10:40 to 19:10 is 8 h 30 min, 8.50.
        assertDerived("Late", "8.50", post(MONDAY, "10:40:00", "19:10:00"));
    }

    @Test
    void postingAgainDerivesStatusAnew() {
        AttendanceImpl row = post(MONDAY, "08:55:00", null);
        row.setCheckOutTime(Timestamp.valueOf(MONDAY + " 16:00:00"));
        // The second post runs prepareForDML as an update and replaces the Half Day status: 08:55
        // to 16:00 is 7 h 5 min, 7.08.
        row.postChanges(new TransactionEvent());
        assertDerived("Left Early", "7.08", row);
    }
}
