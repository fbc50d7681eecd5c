package io.wondrous.sns.api.tmg.inventory

interface TmgInventoryApi
