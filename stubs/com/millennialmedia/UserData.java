// Stand-in for Millennial Media's UserData (com.millennialmedia), an SDK no registry serves: the
// user's targeting data handed to MMSDK.setUserData.
package com.millennialmedia;

import java.util.Date;

public class UserData {
    public enum Gender {
        MALE, FEMALE, UNKNOWN
    }

    private int age;
    private String country;
    private Date dob;
    private Gender gender;
    private String postalCode;

    public UserData setAge(int age) {
        this.age = age;
        return this;
    }

    public UserData setCountry(String country) {
        this.country = country;
        return this;
    }

    public UserData setDob(Date dob) {
        this.dob = dob;
        return this;
    }

    public UserData setGender(Gender gender) {
        this.gender = gender;
        return this;
    }

    public UserData setPostalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }
}
