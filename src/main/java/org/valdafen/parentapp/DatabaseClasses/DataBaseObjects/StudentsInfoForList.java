/*
 * Lightweight student entry for lists, with every value held as a String, including the id and the
 * roll number.
 */
package org.valdafen.parentapp.DatabaseClasses.DataBaseObjects;

public class StudentsInfoForList {
    public String studentID;
    public String schoolKey;
    public String studentName;
    public String studentRollNo;

    public StudentsInfoForList(){

    }

    /**
     * Takes the name, roll, id and key in that order, which differs from the field order. Each
     * argument goes through its setter, and the key ends up in schoolKey.
     */
    public StudentsInfoForList(String studentName, String studentRollNo, String studentId, String key){
        setStudentName(studentName);
        setStudentRollNo(studentRollNo);
        setStudentId(studentId);
        setKey(key);
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentRollNo() {
        return studentRollNo;
    }

    public void setStudentRollNo(String studentRollNo) {
        this.studentRollNo = studentRollNo;
    }

    /**
     * getKey and setKey read and write schoolKey even though their names differ from the field's,
     * so serializers that go by field name will see schoolKey.
     */
    public String getKey() {
        return schoolKey;
    }

    public void setKey(String schoolKey) {
        this.schoolKey = schoolKey;
    }

    public String getStudentId() {
        return studentID;
    }

    public void setStudentId(String studentId) {
        this.studentID = studentId;
    }
}
