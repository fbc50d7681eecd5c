package io.wondrous.sns.api.tmg.payments

interface TmgPaymentsApi
