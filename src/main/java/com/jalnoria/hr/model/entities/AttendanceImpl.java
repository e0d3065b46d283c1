package com.jalnoria.hr.model.entities;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

import oracle.jbo.Key;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.TransactionEvent;

public class AttendanceImpl extends EntityImpl {
    /**
     * AttributesEnum: enum for identifying attributes and accessors.
     */
    public enum AttributesEnum {
        AttendanceId, 
        UserId, 
        AttendanceDate, 
        CheckInTime, 
        CheckOutTime, 
        Status, 
        Remarks, 
        WorkHours, 
        CreatedAt, 
        UpdatedAt, 
        OrgUsers;
        /**
         * Filled lazily on first call to staticValues. It is not synchronized, so concurrent first
         * calls may each build the array, and all of them hold equal contents.
         */
        private static AttributesEnum[] vals = null;
        private static final int firstIndex = 0;
        
        
        /**
         * Attribute index equals firstIndex plus declaration position. Reordering the constants
         * changes every index below.
         */
        public int index() {
            return firstIndex() + ordinal();
        }
        
        public static final int firstIndex() {
            return firstIndex;
        }
        
        /**
         * Total attribute slots, including the firstIndex offset.
         */
        public static int count() {
            return firstIndex() + staticValues().length;
        }
        
        public static final AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
    /**
     * Each index is computed once at class load from the enum order above.
     */
    public static final int ATTENDANCEID = AttributesEnum.AttendanceId.index();
    public static final int USERID = AttributesEnum.UserId.index();
    public static final int ATTENDANCEDATE = AttributesEnum.AttendanceDate.index();
    public static final int CHECKINTIME = AttributesEnum.CheckInTime.index();
    public static final int CHECKOUTTIME = AttributesEnum.CheckOutTime.index();
    public static final int STATUS = AttributesEnum.Status.index();
    public static final int REMARKS = AttributesEnum.Remarks.index();
    public static final int WORKHOURS = AttributesEnum.WorkHours.index();
    public static final int CREATEDAT = AttributesEnum.CreatedAt.index();
    public static final int UPDATEDAT = AttributesEnum.UpdatedAt.index();
    public static final int ORGUSERS = AttributesEnum.OrgUsers.index();

  

    /**
     * Derives Status, and WorkHours when both times exist, from the check-in, check-out and date
     * just before every insert, update or delete. Any Status set by callers is overwritten here.
     */
    @Override
    protected void prepareForDML(int operation, TransactionEvent e) {
        // The framework's own DML preparation runs first, and the derived values are set
        // afterwards on the same row.
        super.prepareForDML(operation, e);
        
        Timestamp checkIn = (Timestamp) getAttributeInternal(CHECKINTIME);
        Timestamp checkOut = (Timestamp) getAttributeInternal(CHECKOUTTIME);
        Date attDate = (Date) getAttributeInternal(ATTENDANCEDATE);

        // Default used when AttendanceDate is null. In that case no branch runs and the row is
        // saved as Absent.
        com.jalnoria.hr.model.entities.temp.common.Enum status = new com.jalnoria.hr.model.entities.temp.common.Enum("Absent");

        if (attDate != null) {
            // Weekend check
            Calendar cal = Calendar.getInstance();
            cal.setTime(attDate);
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

            // Friday and Saturday are the weekend here and win over any check-in or check-out, so
            // times on those days never produce hours or another status. The default Calendar's
            // time zone decides the weekday.
            if (dayOfWeek == Calendar.FRIDAY || dayOfWeek == Calendar.SATURDAY) {
                status = new com.jalnoria.hr.model.entities.temp.common.Enum("Weekend");
            } else if (checkIn == null && checkOut == null) {
                status = new com.jalnoria.hr.model.entities.temp.common.Enum("Absent");
            } else if (checkIn != null && checkOut == null) {
                status = new com.jalnoria.hr.model.entities.temp.common.Enum("Half Day");
            } else if (checkIn == null && checkOut != null) {
                status = new com.jalnoria.hr.model.entities.temp.common.Enum("Half Day");
            } else {
                status = new com.jalnoria.hr.model.entities.temp.common.Enum("Present");
                
                // Work hours calculation
                long diffMillis = checkOut.getTime() - checkIn.getTime();
                // Integer division drops leftover seconds before hours are derived. For example,
                // 8h59m59s becomes 539 minutes, which is 8.983 and stores as 8.98.
                long minutes = diffMillis / (1000 * 60);
                // Rounds to two decimals with HALF_UP. For example, 125 minutes is 2.0833 and
                // stores as 2.08.
                BigDecimal hours = BigDecimal.valueOf(minutes / 60.0).setScale(2, RoundingMode.HALF_UP);
                // WorkHours is written only on this branch. Weekend, Absent and Half Day rows keep
                // whatever WorkHours value they already held.
                setWorkHours(hours);
                
                Time officeStart = Time.valueOf("09:00:00");        // Shift start
                Time officeEnd = Time.valueOf("17:00:00");          // Shift end
                Time overtimeThreshold = Time.valueOf("19:00:00");  // Overtime if more than 8 hours and after 7 PM

                // Status classification
                if (checkIn.toLocalDateTime().toLocalTime().isAfter(officeStart.toLocalTime())) {
                    status = new com.jalnoria.hr.model.entities.temp.common.Enum("Late");
                }

                // This runs after the Late check, so Left Early replaces Late when both apply.
                if (checkOut.toLocalDateTime().toLocalTime().isBefore(officeEnd.toLocalTime())) {
                    status = new com.jalnoria.hr.model.entities.temp.common.Enum("Left Early");
                }

                // This check runs last, so Overtime replaces both Late and Left Early. intValue()
                // truncates, so 8.99 hours counts as 8 and fails; at least 9.00 hours is needed.
                if (hours.intValue() > 8 && checkOut.toLocalDateTime().toLocalTime().isAfter(overtimeThreshold.toLocalTime())) {
                    status = new com.jalnoria.hr.model.entities.temp.common.Enum("Overtime");
                }


            }
        }

        // Status is set on every call, including when AttendanceDate is null.
        setStatus(status);
     
    }
    

   

    /**@return the value of AttendanceId. */
    public BigDecimal getAttendanceId() {
        return (BigDecimal)getAttributeInternal(ATTENDANCEID);
    }

    /**Sets <code>value</code> as attribute value for AttendanceId.
     * @param value value to set the AttendanceId
     */
    public void setAttendanceId(BigDecimal value) {
        setAttributeInternal(ATTENDANCEID, value);
    }

    /**@return the value of UserId. */
    public Integer getUserId() {
        return (Integer)getAttributeInternal(USERID);
    }

    /**Sets <code>value</code> as attribute value for UserId.
     * @param value value to set the UserId
     */
    public void setUserId(Integer value) {
        setAttributeInternal(USERID, value);
    }

    /**@return the value of AttendanceDate. */
    public Date getAttendanceDate() {
        return (Date)getAttributeInternal(ATTENDANCEDATE);
    }

    /**Sets <code>value</code> as attribute value for AttendanceDate.
     * @param value value to set the AttendanceDate
     */
    public void setAttendanceDate(Date value) {
        setAttributeInternal(ATTENDANCEDATE, value);
    }

    /**@return the value of CheckInTime. */
    public Timestamp getCheckInTime() {
        return (Timestamp)getAttributeInternal(CHECKINTIME);
    }

    /**Sets <code>value</code> as attribute value for CheckInTime.
     * @param value value to set the CheckInTime
     */
    public void setCheckInTime(Timestamp value) {
        setAttributeInternal(CHECKINTIME, value);
    }

    /**@return the value of CheckOutTime. */
    public Timestamp getCheckOutTime() {
        return (Timestamp)getAttributeInternal(CHECKOUTTIME);
    }

    /**Sets <code>value</code> as attribute value for CheckOutTime.
     * @param value value to set the CheckOutTime
     */
    public void setCheckOutTime(Timestamp value) {
        setAttributeInternal(CHECKOUTTIME, value);
    }

    /**@return the associated entity com.jalnoria.hr.model.entities.temp.common.Enum. */
    public com.jalnoria.hr.model.entities.temp.common.Enum getStatus() {
        return (com.jalnoria.hr.model.entities.temp.common.Enum)getAttributeInternal(STATUS);
    }

    /**Sets <code>value</code> as attribute value for Status.
     * @param value value to set the Status
     */
    public void setStatus(com.jalnoria.hr.model.entities.temp.common.Enum value) {
        setAttributeInternal(STATUS, value);
    }

    /**@return the value of Remarks. */
    public String getRemarks() {
        return (String)getAttributeInternal(REMARKS);
    }

    /**Sets <code>value</code> as attribute value for Remarks.
     * @param value value to set the Remarks
     */
    public void setRemarks(String value) {
        setAttributeInternal(REMARKS, value);
    }

    /**@return the value of WorkHours. */
    public BigDecimal getWorkHours() {
        return (BigDecimal)getAttributeInternal(WORKHOURS);
    }

    /**Sets <code>value</code> as attribute value for WorkHours.
     * @param value value to set the WorkHours
     */
    public void setWorkHours(BigDecimal value) {
        setAttributeInternal(WORKHOURS, value);
    }

    /**@return the value of CreatedAt. */
    public Timestamp getCreatedAt() {
        return (Timestamp)getAttributeInternal(CREATEDAT);
    }

    /**Sets <code>value</code> as attribute value for CreatedAt.
     * @param value value to set the CreatedAt
     */
    public void setCreatedAt(Timestamp value) {
        setAttributeInternal(CREATEDAT, value);
    }

    /**@return the value of UpdatedAt. */
    public Timestamp getUpdatedAt() {
        return (Timestamp)getAttributeInternal(UPDATEDAT);
    }

    /**Sets <code>value</code> as attribute value for UpdatedAt.
     * @param value value to set the UpdatedAt
     */
    public void setUpdatedAt(Timestamp value) {
        setAttributeInternal(UPDATEDAT, value);
    }

    /**@return the associated OrgUsers entity. */
    public EntityImpl getOrgUsers() {
        return (EntityImpl)getAttributeInternal(ORGUSERS);
    }

    /**Sets <code>value</code> as attribute value for OrgUsers.
     * @param value value to set the OrgUsers
     */
    public void setOrgUsers(EntityImpl value) {
        setAttributeInternal(ORGUSERS, value);
    }

    /**@return a Key object based on given key constituents. */
    public static Key createPrimaryKey(BigDecimal attendanceId) {
        // Single-part key built from AttendanceId alone.
        return new Key(new Object[] {
                       attendanceId });
    }

    /**@return the definition object for this instance class. */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Looks up the entity definition by this full name. Renaming the entity breaks this
        // lookup.
        return EntityDefImpl.findDefObject("com.jalnoria.hr.model.entities.Attendance");
    }
}
