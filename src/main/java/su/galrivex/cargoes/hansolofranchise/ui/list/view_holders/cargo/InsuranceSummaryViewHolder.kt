package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo
