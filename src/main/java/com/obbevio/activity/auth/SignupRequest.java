/*
 * Carries the sign-up form's answers as one value. Callers set fields on a Builder, by its chained
 * setters or directly, and build copies each one into the request's final fields. Strings left
 * unset stay null and dates left unset stay zero.
 */
package com.obbevio.activity.auth;

/**
 * Everything the sign-up form collects, handed to IAuthService.signup as one value.
 */
public final class SignupRequest {

    public final String firstName;
    public final String lastName;
    public final String gender;
    /**
     * The birth date is kept as three separate ints; an unset part reads 0.
     */
    public final int birthYear;
    public final int birthMonth;
    public final int birthDay;
    public final String ethnicity;
    public final String country;
    public final String zipCode;
    public final String city;
    public final String email;
    public final String password;

    /**
     * Copies every field once, so changes to the builder after this call do not reach the request.
     */
    public SignupRequest(Builder builder) {
        firstName = builder.firstName;
        lastName = builder.lastName;
        gender = builder.gender;
        birthYear = builder.birthYear;
        birthMonth = builder.birthMonth;
        birthDay = builder.birthDay;
        ethnicity = builder.ethnicity;
        country = builder.country;
        zipCode = builder.zipCode;
        city = builder.city;
        email = builder.email;
        password = builder.password;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Its fields are public and mutable, so setting one directly has the same effect as calling
     * its setter.
     */
    public static final class Builder {
        public String firstName;
        public String lastName;
        public String gender;
        public int birthYear;
        public int birthMonth;
        public int birthDay;
        public String ethnicity;
        public String country;
        public String zipCode;
        public String city;
        public String email;
        public String password;

        /**
         * Each setter returns the same builder, so calls can be chained; setting a field twice
         * keeps the last value.
         */
        public Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder gender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder birthYear(int birthYear) {
            this.birthYear = birthYear;
            return this;
        }

        public Builder birthMonth(int birthMonth) {
            this.birthMonth = birthMonth;
            return this;
        }

        public Builder birthDay(int birthDay) {
            this.birthDay = birthDay;
            return this;
        }

        public Builder ethnicity(String ethnicity) {
            this.ethnicity = ethnicity;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder zipCode(String zipCode) {
            this.zipCode = zipCode;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        /**
         * Every call makes a new request from the builder's current values, so one builder can
         * build several requests.
         */
        public SignupRequest build() {
            return new SignupRequest(this);
        }
    }
}
