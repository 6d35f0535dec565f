package su.galrivex.cargoes.hansolofranchise.ui.views
